package unnamed

/** A list row [row] (label, value, trailing icon) under the item id [itemId]. */
data class ActionButton4(val itemId: ItemId, val row: ActionRow2) : ListItem(itemId)
