package unnamed

/** The key a list item was made with. */
val ListItem.item: Any get() = id

/** The key a list item was made with, under its other name. */
val ListItem.itemId: Any get() = id
