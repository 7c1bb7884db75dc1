/*
 * Filter action that carries a sort order and always reports itself as sortable.
 */
package unnamed

class SortedItem(val sortedBy: SortOrder) : SearchFilterAction {
    override val isSortable: Boolean
        get() = true
}
