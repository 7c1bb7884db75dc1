package unnamed

/**
 * Loads a list page by page into [items] without suspending: [source] gives the page at a page
 * number (counted from 1 when [firstPageIsOne]), [filter] picks the items kept from it. A reset
 * starts again from the first page.
 */
class PagedList3<T>(
    private val items: MutableList<T>,
    private val pageSize: Int,
    private val firstPageIsOne: Boolean,
    private val filter: (List<T>) -> List<T>,
) {
    private var nextPage = if (firstPageIsOne) 1 else 0

    fun load(reset: Boolean, source: (Int) -> List<T>): Page3<T> {
        if (reset) {
            nextPage = if (firstPageIsOne) 1 else 0
            items.clear()
        }
        val page = source(nextPage)
        items.addAll(filter(page))
        nextPage++
        return Page3(items.toList(), page.size >= pageSize)
    }
}

/** The items held after a load, and whether the user has more to load. */
data class Page3<T>(val items: List<T>, val userHasMore: Boolean)
