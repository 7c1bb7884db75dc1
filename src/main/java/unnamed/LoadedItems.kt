/*
 * A ListState3 holding loaded items, whose equality and hash depend only on the item list and
 * whose text form reads like "Loaded(items=[...])".
 */
package unnamed

class LoadedItems<T : ApiType>(items: ArrayList<T>): ListState3<T>() {
    /**
     * The caller's ArrayList is stored without a copy, so later changes to it alter this state's
     * contents, equality and hash.
     */
    val items: List<T> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedItems<*>) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String = StringUtils2.appendWithSuffix(")", StringBuilder("Loaded(items="), items)
}
