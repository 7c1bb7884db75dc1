/*
 * Exposes the keys of an OrderedMap as a mutable set view. Adds, removes, lookups and size all go
 * straight to the backing map, so a change made through either one shows in both. Bulk operations
 * check mutability first and then use the base class's element-by-element logic. EMPTY wraps the
 * shared empty map.
 */
package unnamed

import java.io.Serializable

class MapKeySet(
    private val backing: OrderedMap,
) : AbstractMapCollection(), Serializable {
    constructor() : this(OrderedMap())

    override fun add(element: Any?): Boolean =
        backing.putKey(element) >= 0

    override fun addAll(elements: Collection<Any?>): Boolean {
        backing.ensureMutable()
        return super.addAll(elements)
    }

    override fun clear() = backing.clear()

    override fun contains(element: Any?): Boolean =
        backing.containsKey(element)

    override val size: Int get() = backing.count

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<Any?> =
        MapIterator(backing, 1)

    override fun remove(element: Any?): Boolean {
        val map = backing
        map.ensureMutable()
        val index = map.indexOfKey(element)
        // A negative index means the key is absent, so nothing is removed and false is returned.
        return if (index < 0) false else {
            map.removeAt(index)
            true
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }

    companion object {
        val EMPTY = MapKeySet(OrderedMap.EMPTY_MAP)
    }
}
