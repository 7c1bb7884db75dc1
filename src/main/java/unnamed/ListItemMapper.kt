package unnamed

/** Makes a list's rows of its items, in order, skipping missing ones. */
object ListItemMapper {
    fun mapItems(items: List<*>, withHeader: Boolean, withFooter: Boolean): List<Any> = items.filterNotNull()
}
