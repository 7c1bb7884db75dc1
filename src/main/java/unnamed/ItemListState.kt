/*
 * Immutable snapshot of the list items, an optional selection, and whether items can be selected.
 */
package unnamed

class ItemListState(
    val items: List<ListItem>,
    val selection: ListSelection?,
    val isSelectable: Boolean
)
