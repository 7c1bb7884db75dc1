/*
 * Exposes one slot of an OrderedMap's parallel key and value arrays as a mutable entry, reading
 * both arrays at index on each access.
 */
package unnamed

/**
 * Mutable entry view of the element at [index] in [map].
 */
internal class MapEntry<K, V>(val map: OrderedMap<K, V>, val index: Int) : MutableMap.MutableEntry<K, V>, MapEntryMarker {
    override val key: K
        @Suppress("UNCHECKED_CAST")
        get() = map.keysArray[index] as K
    override val value: V
        get() {
            val values = map.valuesArray!!
            @Suppress("UNCHECKED_CAST")
            return values[index] as V
        }

    /**
     * Requires a mutable map and creates the values array, sized to keysArray, on the first write.
     * It then returns the previous value.
     */
    override fun setValue(newValue: V): V {
        map.checkMutable()
        var values = map.valuesArray
        if (values == null) {
            values = arrayOfNulls<Any?>(map.keysArray.size).apply { map.valuesArray = this }
        }
        val result = values[index]
        values[index] = newValue
        @Suppress("UNCHECKED_CAST")
        return result as V
    }

    override fun equals(other: Any?) = other is Map.Entry<*, *>
            && other.key == key
            && other.value == value

    /**
     * Follows the Map.Entry hash contract, with a null key or value hashing to 0.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString(): String = "$key=$value"
}
