package unnamed

import com.ralletix.model.business.ListResponse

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

    suspend fun load(refresh: Boolean, fetch: suspend (offset: Int) -> List<T>): PageResult<T> {
        val page = fetch(if (refresh) 0 else items.size)
        if (refresh) items.clear()
        val keys = items.mapTo(HashSet()) { keyOf(it) }
        page.forEach { if (!distinct || keys.add(keyOf(it))) items.add(it) }
        hasMore = page.size >= pageSize
        return PageResult(items.toList(), hasMore)
    }

    /** Like [load], for callers that keep the page's response: [fetch] gives the page at an offset. */
    fun <R : ListResponse<*>> getData(refresh: Boolean, fetch: (offset: Int) -> R): PagedResponse<T, R> {
        val response = fetch(if (refresh) 0 else items.size)
        @Suppress("UNCHECKED_CAST")
        val page = response.rawItems as List<T>
        if (refresh) items.clear()
        val keys = items.mapTo(HashSet()) { keyOf(it) }
        page.forEach { if (!distinct || keys.add(keyOf(it))) items.add(it) }
        hasMore = page.size >= pageSize
        return PagedResponse(items.toList(), hasMore, response)
    }
}

/** The items held after a load, whether the server has more, and the page's response. */
data class PagedResponse<T, R>(val items: List<T>, val hasMorePages: Boolean, val response: R)

/** The items held after a load, and whether the server has more. */
data class PageResult<T>(val items: List<T>, val isSelectable: Boolean)
