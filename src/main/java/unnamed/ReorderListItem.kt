package unnamed

/** A row of the reorder list. */
abstract class ReorderListItem(val id: Any?) {
    /** The list's action button row. */
    data class ActionButton(val itemId: Any?, val button: ActionButtonItem) : ReorderListItem(itemId)
}
