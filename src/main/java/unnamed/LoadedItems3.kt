/*
 * Loaded-items state that compares, hashes and prints by the contents of its list.
 */
package unnamed

class LoadedItems3(items: ArrayList<Any>) : ItemsState() {
    /**
     * This is the caller's ArrayList seen through a read-only type, so later changes the caller
     * makes to that list show through here.
     */
    val items: List<Any> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedItems3) return false
        val that = other
        if (items != that.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        // Produces text such as Loaded(items=[...]).
        return StringUtils2.appendList(")", StringBuilder("Loaded(items="), items)
    }
}
