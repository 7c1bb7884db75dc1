/*
 * Exposes an ordered map's entries as a live set view: size, lookups and iteration read the
 * backing map, and removals and clear change it directly. Adding through the view throws
 * UnsupportedOperationException.
 */
package unnamed

class BackingMapEntrySet(val backingMap: OrderedMap<*, *>) :
    AbstractEntrySet() {

    override val size: Int get() = backingMap._size

    override fun isEmpty() = backingMap.isEmpty()

    override fun contains(element: Map.Entry<*, *>): Boolean = backingMap.containsEntry(element)

    override fun iterator(): Iterator<*> = MapIterator(backingMap, 0)

    override fun add(element: Map.Entry<*, *>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<*>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backingMap.clear()
    }

    /**
     * An entry is removed only when its key is present and the stored value equals the entry's
     * value, so a matching key with a different value leaves the map unchanged and returns false.
     */
    override fun remove(element: Map.Entry<*, *>): Boolean {
        backingMap.checkIsMutable()
        val index = backingMap.findKeyIndex(element.key)
        if (index >= 0 && backingMap._values!![index] == element.value) {
            backingMap.removeKeyAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<*>): Boolean {
        // The mutability check runs before the inherited bulk removal touches any element.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun containsAll(elements: Collection<*>): Boolean = backingMap.containsAllEntries(elements)
}
