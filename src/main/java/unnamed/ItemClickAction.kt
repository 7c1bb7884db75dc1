package unnamed

/**
 * Holds the actions that should be performed when [ListItem]s are clicked.
 */
class ItemClickAction(
    private val onClick: (Any?) -> Unit,
    private val item: ListItem,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(this.mode) {
            // Mode 0 passes the item's own key; every other mode passes its owner's key.
            0 -> onClick(item.key)
            else -> onClick(item.owner.key)
        }
    }
}
