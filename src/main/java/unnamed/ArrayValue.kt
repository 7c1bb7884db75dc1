/*
 * A list of runtime values; out-of-range reads give UNDEFINED, it is always truthy, and it prints
 * its items joined by commas.
 */
package unnamed

class ArrayValue(@JvmField val items: MutableList<RuntimeValue> = ArrayList()) : RuntimeValue {

    fun indices(): Iterator<Int> = items.indices.iterator()

    fun get(index: Int): RuntimeValue = items.getOrNull(index) ?: RuntimeValue.UNDEFINED

    override fun isTruthy(): Boolean = true

    override fun asString(): String = items.joinToString(",") { it.asString() }
}
