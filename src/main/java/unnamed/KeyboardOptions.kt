/*
 * Groups four keyboard input settings; equality compares them through CT0.a, GT0.a and VL0.a, and
 * toString renders them through the matching b functions.
 */
package unnamed

class KeyboardOptions(
    val capitalization: Int,
    val keyboardType: Int,
    val imeAction: Int,
    val autoCorrect: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false

        if (!CT0.a(capitalization, other.capitalization)) return false
        if (autoCorrect != other.autoCorrect) return false
        if (!GT0.a(keyboardType, other.keyboardType)) return false
        if (!VL0.a(imeAction, other.imeAction)) return false
        return true
    }

    /**
     * Hashes in the same field order that equals checks.
     */
    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result =
            31 * result + autoCorrect.hashCode()
        result =
            31 * result + keyboardType.hashCode()
        result =
            31 * result + imeAction.hashCode()
        // platform IME options are always null and add 0
        result =
            31 * result
        return result
    }

    override fun toString(): String {
        return "KeyboardOptions(capitalization=${CT0.b(capitalization)}, autoCorrect=$autoCorrect, " +
                "keyboardType=${GT0.b(keyboardType)}, imeAction=${VL0.b(imeAction)}, " +
                "platformImeOptions=null)"
    }

    companion object {
        /**
         * The shared default instance; the named arguments map to the constructor by name, not by
         * the order written.
         */
        @JvmField
        val Default = KeyboardOptions(
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1
        )
    }
}
