package unnamed

/** A list row [row] (label, value, trailing icon) under the item id [itemId]; its id says what a tap on it opens. */
data class ActionButton4(val itemId: ItemId, val row: ActionRow2) : ListItem(itemId) {
    val content: ItemId get() = itemId
}
