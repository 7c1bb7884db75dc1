/*
 * Holds a double as a runtime value, where zero and NaN are falsy and whole numbers print without
 * a decimal, so 3.0 prints as 3.
 */
package unnamed

data class NumberValue(@JvmField val number: Double) : RuntimeValue {
    override fun toNumber(): Double = number
    override fun isTruthy(): Boolean = number != 0.0 && !number.isNaN()
    override fun asString(): String =
        if (number % 1.0 == 0.0 && !number.isInfinite()) number.toLong().toString() else number.toString()
}
