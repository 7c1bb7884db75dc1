/*
 * A browse state holding loaded items; equals and hashCode depend only on the list contents, so
 * two states with equal items compare equal.
 */
package unnamed

class LoadedItemsState(
    items: ArrayList<*>,
) : BrowseItemsState() {

    val items: List<*> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadedItemsState) {
            return false
        }
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "Loaded(items=$items)"
    }
}
