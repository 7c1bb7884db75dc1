/*
 * Converts between sp and dp by interpolating over two parallel lookup tables, using the same
 * tables in both directions with their roles swapped. Equality, hashing and toString go by array
 * contents, not array identity.
 */
package unnamed

import java.util.Arrays

class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) :
    ScaleConverter {

    val fromSpValues: FloatArray
    val toDpValues: FloatArray
    init {
        // Both tables must be nonzero and of equal length, or construction throws
        // IllegalArgumentException. The arrays are stored without copying, so later changes to
        // them change the conversions.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.size == 0)) { "Array lengths must match and be nonzero" }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun convertSpToDp(sp: Float): Float =
        Backoff.interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float): Float =
        Backoff.interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        return if (other !is FontScaleConverter) {
            false
        } else {
            fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
        }
    }

    override fun hashCode(): Int =
        31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}" +
                '}'
}
