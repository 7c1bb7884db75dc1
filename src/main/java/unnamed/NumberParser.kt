/*
 * Converts strings to BigDecimal or Double without throwing. A string must first pass
 * NumberFormats.validator, and both a failed check and a NumberFormatException from the conversion
 * give null.
 */
package unnamed

import java.math.BigDecimal

open class NumberParser : NumberParserBase {

    constructor() : super(0)

    /**
     * The Int argument is ignored; both constructors pass 0 to the base class.
     */
    constructor(ignored: Int) : super(0)

    companion object {
        @JvmStatic
        public fun String.parseBigDecimalOrNull(): BigDecimal? {
            return try {
                if (NumberFormats.validator.isValid(this)) {
                    BigDecimal(this)
                } else {
                    null
                }
            } catch (nfe: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        public fun String.parseDoubleOrNull(): Double? {
            return try {
                if (NumberFormats.validator.isValid(this)) {
                    this.toDouble()
                } else {
                    null
                }
            } catch (nfe: NumberFormatException) {
                null
            }
        }
    }
}
