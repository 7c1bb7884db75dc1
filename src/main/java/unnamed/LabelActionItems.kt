package unnamed

/** A label row of the labels sheet that can be ticked; its button toggles the label. */
data class ActionItemA(
    val itemId: Any?,
    val labelId: String?,
    val checked: Boolean,
    val button: ActionButtonItem,
) : ActionItem(itemId)

/** A row of one of the user's labels, with its edit and filter buttons. */
data class UserLabel(
    val itemId: Any?,
    val label: Label2,
    val actionButton: ActionButtonItem,
) : ActionItem(itemId)
