/*
 * Value type for keyboard input settings whose equals, hashCode and toString are written by hand.
 * The capitalization, keyboard type and IME action fields are compared through CT0.a, GT0.a and
 * VL0.a and printed through the matching b functions.
 */
package unnamed

data class ImeOptions(
    val capitalization: Int,
    val keyboardType: Int,
    val imeAction: Int,
    val singleLine: Boolean,
    val autoCorrect: Boolean
) {
    /**
     * Two instances are equal only when all five fields agree under these comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false
        if (singleLine != other.singleLine) return false
        if (!CT0.a(capitalization, other.capitalization)) return false
        if (autoCorrect != other.autoCorrect) return false
        if (!GT0.a(keyboardType, other.keyboardType)) return false
        if (!VL0.a(imeAction, other.imeAction)) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fields in the same order that equals checks them: singleLine,
        // capitalization, autoCorrect, keyboardType, then imeAction.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // The platform options are always null and add nothing to the hash
        return 31 * result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, capitalization=${CT0.b(capitalization)}, autoCorrect=$autoCorrect, keyboardType=" +
            "${GT0.b(keyboardType)}, imeAction=${VL0.b(imeAction)}, platformImeOptions=null)"
    }

    companion object {
        @JvmField
        val Default = ImeOptions(
            capitalization = 0,
            keyboardType = 1,
            imeAction = 1,
            singleLine = false,
            autoCorrect = true
        )
    }
}
