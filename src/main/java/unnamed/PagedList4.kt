package unnamed

import com.ralletix.model.business.ListResponse

/**
 * Loads a list page by page into [items] like [PagedList], keeping each page's response: a refresh
 * starts again from the first page, any other load asks for the page after the items held. With
 * [distinct], an item whose [keyOf] is already held is not added twice.
 */
class PagedList4<T>(
    private val items: MutableList<T>,
    private val pageSize: Int,
    private val distinct: Boolean,
    private val keyOf: (T) -> Any?,
) {
    fun <R : ListResponse<*>> getData(refresh: Boolean, fetch: (offset: Int) -> R): PagedData4<T, R> {
        val response = fetch(if (refresh) 0 else items.size)
        @Suppress("UNCHECKED_CAST")
        val page = response.rawItems as List<T>
        if (refresh) items.clear()
        val keys = items.mapTo(HashSet()) { keyOf(it) }
        page.forEach { if (!distinct || keys.add(keyOf(it))) items.add(it) }
        return PagedData4(items.toList(), page.size >= pageSize, response)
    }
}

/** The items held after a load, whether the server has more, and the page's response. */
data class PagedData4<T, R>(val items: List<T>, val hasMorePages: Boolean, val response: R)
