package unnamed

/** The key a list item was made with. */
val ListItem.item: Any get() = id
