package unnamed

/**
 * Loads a list page by page into [items]: a refresh starts again from the first page, any other
 * load asks for the page after the items held. With [distinct], an item whose [keyOf] is already
 * held is not added twice.
 */
class PagedList<T>(
    private val items: MutableList<T>,
    private val pageSize: Int,
    private val distinct: Boolean,
    private val keyOf: (T) -> Any?,
) {
    var hasMore: Boolean = true
        private set

    /** Where [load] without a fetch gets its pages: the page starting at the given offset. */
    var source: (suspend (offset: Int) -> List<T>)? = null

    suspend fun load(refresh: Boolean): PageResult<T> = load(refresh, source ?: { emptyList() })

    suspend fun load(refresh: Boolean, fetch: suspend (offset: Int) -> List<T>): PageResult<T> {
        val page = fetch(if (refresh) 0 else items.size)
        if (refresh) items.clear()
        val keys = items.mapTo(HashSet()) { keyOf(it) }
        page.forEach { if (!distinct || keys.add(keyOf(it))) items.add(it) }
        hasMore = page.size >= pageSize
        return PageResult(items.toList(), hasMore)
    }
}

/** The items held after a load, and whether the server has more. */
data class PageResult<T>(val items: List<T>, val isSelectable: Boolean)
