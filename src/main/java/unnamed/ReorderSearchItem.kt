package unnamed

/** A row of the saved searches list: a search with its icon, title and subtitle. */
data class ReorderSearchItem(
    val itemId: Any?,
    val iconRes: Int,
    val title: CharSequence?,
    val subtitle: CharSequence?,
) : GroupItem(itemId)
