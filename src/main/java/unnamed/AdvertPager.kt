package unnamed

/**
 * Fetches a list page by page: each load asks [fetch] for the next page of [pageSize] adverts
 * and appends the converted adverts to [items]; a forced load starts again from the first page.
 */
class AdvertPager<T>(
    private val items: MutableList<T>,
    private val pageSize: Int,
    private val firstPageIsOne: Boolean,
    private val fetch: (Int) -> Any,
) {
    private var nextPage = if (firstPageIsOne) 1 else 0

    class Page<T>(val result: Any, val items: List<T>, val moreAvail: Boolean)

    fun <R> load(force: Boolean, convert: (R) -> List<T>): Page<T> {
        if (force) {
            nextPage = if (firstPageIsOne) 1 else 0
            items.clear()
        }
        val result = fetch(nextPage)
        @Suppress("UNCHECKED_CAST")
        val converted = convert(result as R)
        items.addAll(converted)
        nextPage++
        return Page(result, items.toList(), converted.size >= pageSize)
    }
}
