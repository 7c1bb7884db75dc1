package unnamed

/** A row of items laid out side by side, such as a toolbar's buttons. */
data class ListItemGroup(val items: List<Any>)
