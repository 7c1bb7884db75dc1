/*
 * Walks an OrderedMap by position and yields entries for mode 0, keys for mode 1 and values for
 * any other mode. Each next first calls ensureNotModified, then throws NoSuchElementException once
 * index reaches the map's length. Otherwise it advances index, records the returned position in
 * offset and calls checkModCount before returning. For example, on a map of length 2 the third
 * call throws.
 */
package unnamed

import java.util.NoSuchElementException

internal class MapIterator(
    map: OrderedMap<*, *>,
    private val mode: Int
) : AbstractReader(0), MutableIterator<Any?> {

    /**
     * offset starts at -1 before any element is returned, and expectedModCount records the map's
     * modCount at creation.
     */
    init {
        this.map = map
        offset = -1
        expectedModCount = map.modCount
        checkModCount()
    }

    override fun next(): Any? = when (mode) {
        0 -> {
            ensureNotModified()
            val index = this.index
            val map = this.map as OrderedMap<*, *>
            if (index >= map.length) {
                throw NoSuchElementException()
            }
            this.index = index + 1
            offset = index
            // The entry is built from the map and the position, not from a copy of the key and
            // value.
            val entry = MapEntry(map, index)
            checkModCount()
            entry
        }

        1 -> {
            ensureNotModified()
            val index = this.index
            val map = this.map as OrderedMap<*, *>
            if (index >= map.length) {
                throw NoSuchElementException()
            }
            this.index = index + 1
            offset = index
            val key = map.keysArray[index]
            checkModCount()
            key
        }

        else -> {
            ensureNotModified()
            val index = this.index
            val map = this.map as OrderedMap<*, *>
            if (index >= map.length) {
                throw NoSuchElementException()
            }
            this.index = index + 1
            offset = index
            // offset has just been set to index, so this reads the value at the position being
            // returned.
            val value = map.valuesArray!![offset]
            checkModCount()
            value
        }
    }
}
