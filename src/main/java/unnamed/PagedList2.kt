package unnamed

import com.ralletix.model.business.ListResponse

/**
 * Loads a list page by page like [PagedList], keyed by the items themselves; a failed load goes
 * to [onError], which turns the errors it knows into a screen state and rethrows the rest.
 */
class PagedList2<T>(
    items: MutableList<T>,
    pageSize: Int,
    distinct: Boolean,
    private val onError: suspend (Exception) -> Any?,
) {
    private val pages = PagedList(items, pageSize, distinct) { it }

    @Suppress("UNCHECKED_CAST")
    suspend fun load(refresh: Boolean, fetch: suspend (offset: Int) -> ListResponse<*>): PageResult<T> =
        try {
            pages.load(refresh) { fetch(it).rawItems as List<T> }
        } catch (e: Exception) {
            onError(e)
            PageResult(emptyList(), false)
        }
}
