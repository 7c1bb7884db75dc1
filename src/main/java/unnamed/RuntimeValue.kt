/*
 * Models interpreter values with default conversions: NaN as a number, always truthy, and toString
 * as text. The undefined, null, string and boolean values override these defaults with their own
 * rules.
 */
package unnamed

/** A value of the config script interpreter (ConfigReader kind 18 and its scopes). */
interface RuntimeValue {

    fun toNumber(): Double = Double.NaN

    fun isTruthy(): Boolean = true

    fun asString(): String = toString()

    companion object {
        @JvmField
        val UNDEFINED: RuntimeValue = UndefinedValue

        @JvmField
        val NULL: RuntimeValue = NullValue
    }
}

object UndefinedValue : RuntimeValue {
    override fun isTruthy(): Boolean = false
    override fun asString(): String = "undefined"
}

object NullValue : RuntimeValue {
    /**
     * Null converts to 0.0, while UndefinedValue keeps the NaN default.
     */
    override fun toNumber(): Double = 0.0
    override fun isTruthy(): Boolean = false
    override fun asString(): String = "null"
}

data class StringValue(val value: String) : RuntimeValue {
    /**
     * Text that is empty or only whitespace trims to empty and gives 0.0; text that fails to
     * parse, such as "abc", gives NaN.
     */
    override fun toNumber(): Double = value.trim().let { if (it.isEmpty()) 0.0 else it.toDoubleOrNull() ?: Double.NaN }
    override fun isTruthy(): Boolean = value.isNotEmpty()
    override fun asString(): String = value
}

data class BooleanValue(val value: Boolean) : RuntimeValue {
    override fun toNumber(): Double = if (value) 1.0 else 0.0
    override fun isTruthy(): Boolean = value
    override fun asString(): String = value.toString()
}
