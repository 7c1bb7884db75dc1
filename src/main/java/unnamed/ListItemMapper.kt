package unnamed

/** Makes a list's rows of its items, in order, skipping missing ones; the two flags change nothing yet. */
object ListItemMapper {
    @Suppress("UNUSED_PARAMETER")
    fun mapItems(items: List<*>, first: Boolean, second: Boolean): List<Any> = items.filterNotNull()
}
