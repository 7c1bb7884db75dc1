/*
 * Base for a set of map entries: contains and remove take any object, return false for anything
 * that is not a Map.Entry, and pass real entries on to the entry-typed hooks that subclasses
 * supply.
 */
package unnamed

abstract class AbstractEntrySet() : AbstractMapCollection() {

    constructor(i: Int) : this()

    final override fun contains(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: Map.Entry<*, *>): Boolean

    final override fun remove(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }
        return removeEntry(element)
    }

    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry)
    }
}
