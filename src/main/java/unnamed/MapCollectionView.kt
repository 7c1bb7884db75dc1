/*
 * One collection class serves three map views, chosen by kind. Every method switches on kind and
 * casts backing, so a kind paired with the wrong map type throws ClassCastException. Reads, clear
 * and removals write through to the backing map. Adding a single element always throws. Kind 2
 * calls checkMutable before any removal.
 */
package unnamed

/**
 * Kind 0 views the entries and kind 1 the keys of an [ObservableMap]; kind 2 views the keys of an [OrderedMap].
 */
class MapCollectionView(private val kind: Int, private val backing: Any) : AbstractMutableCollection<Any?>() {

    /**
     * Fixes kind 2 for an OrderedMap.
     */
    constructor(backing: OrderedMap<*, *>) : this(2, backing)

    override val size: Int get() = when (kind) {
        0 -> (backing as ObservableMap<*, *>).size
        1 -> (backing as ObservableMap<*, *>).size
        else -> (backing as OrderedMap<*, *>).size
    }

    /**
     * Kinds 0 and 1 use the superclass test, which compares size with zero.
     */
    override fun isEmpty(): Boolean = if (kind == 2) (backing as OrderedMap<*, *>).isEmpty() else super.isEmpty()

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> {
            if (element is Map.Entry<*, *>) {
                val key = element.key
                val value = element.value
                val map = backing as ObservableMap<Any?, Any?>
                val item = map.get(key)
                // A null lookup can mean "absent" or "mapped to null", so containsKey tells them
                // apart. For example, entry (k, null) is contained only when k is present and
                // holds null.
                if (item != null)
                    item == value
                else {
                    value == null && map.containsKey(key)
                }
            } else false
        }
        1 -> (backing as ObservableMap<*, *>).containsKey(element)
        else -> (backing as OrderedMap<*, *>).containsKey(element)
    }

    /**
     * Every kind clears the whole backing map.
     */
    override fun clear() = when (kind) {
        2 -> (backing as OrderedMap<*, *>).clear()
        0 -> (backing as ObservableMap<*, *>).clear()
        else -> (backing as ObservableMap<*, *>).clear()
    }

    override fun iterator(): MutableIterator<Any?> = when (kind) {
        0 -> EntryIterator(backing as ObservableMap<Any?, Any?>)
        1 -> {
            // Each call builds eight fresh ConcurrentSegment(1) instances for the key iterator.
            val segments = arrayOfNulls<SegmentBase>(8)
            for (i in 0 until 8) {
                segments[i] = ConcurrentSegment(1)
            }
            MapKeyIterator(backing as ObservableMap<Any?, Any?>, segments as Array<SegmentBase>)
        }
        else -> MapIterator(backing as OrderedMap<Any?, Any?>, 1)
    }

    override fun add(element: Any?) = when (kind) {
        2 -> throw UnsupportedOperationException()
        0 -> {
            throw UnsupportedOperationException()
        }
        else -> throw UnsupportedOperationException()
    }

    /**
     * For kinds 0 and 1, the superclass calls add for each element, so any non-empty input throws.
     * Empty input returns false.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> throw UnsupportedOperationException()
        else -> super.addAll(elements)
    }

    override fun remove(element: Any?): Boolean = when (kind) {
        2 -> {
            val map = backing as OrderedMap<Any?, Any?>
            // The check runs before the lookup, so it applies even when the key is absent.
            map.checkMutable()
            val index = map.indexOfKey(element)
            if (index < 0) false else {
                map.removeEntryAt(index)
                true
            }
        }
        0 -> {
            // Passes both key and value, so an entry is removed only where the key holds that
            // value. Anything that is not an entry returns false.
            if (element is Map.Entry<*, *>) {
                val key = element.key
                val value = element.value
                (backing as ObservableMap<Any?, Any?>).remove(key, value)
            } else false
        }
        else -> {
            val map = backing as ObservableMap<Any?, Any?>
            // containsKey is checked first because remove can return null even for a present key.
            // The Boolean result is taken from the containsKey check instead.
            if (!map.containsKey(element)) false else {
                map.remove(element)
                true
            }
        }
    }

    /**
     * For kind 2, mutability is checked once up front. The superclass then removes matches through
     * the iterator.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> {
            (backing as OrderedMap<Any?, Any?>).checkMutable()
            super.removeAll(elements)
        }
        else -> super.removeAll(elements)
    }

    /**
     * Same pattern as removeAll: check first, then the superclass drops elements not in the given
     * collection.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean = when (kind) {
        2 -> {
            (backing as OrderedMap<Any?, Any?>).checkMutable()
            super.retainAll(elements)
        }
        else -> super.retainAll(elements)
    }
}
