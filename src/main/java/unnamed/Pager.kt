package unnamed

import com.ralletix.model.business.SearchResultsRestResponse
import com.ralletix.model.business.advert.AbstractAd

/**
 * Pages through the search results of [owner]: a refresh starts again at the first page, every
 * other load asks for the page after the last one.
 */
class Pager(private val owner: SearchResultsViewModel) {
    private var page = 0

    fun load(refresh: Boolean, fetch: () -> SearchResultsRestResponse<*>): SearchPage {
        page = if (refresh && owner.getFilters().resetPaging) 1 else page + 1
        owner.getFilters().resetPaging = false
        owner.getFilters().page = page
        val response = fetch()
        @Suppress("UNCHECKED_CAST")
        val adverts = response.adverts() as List<AbstractAd>
        // The page's own adverts are listed by the caller; the page adds its featured ones.
        @Suppress("UNCHECKED_CAST")
        val items = owner.toAdvertItems(response.featuredAdverts() as List<AbstractAd>)
        return SearchPage(response, items, adverts.isEmpty())
    }
}

/** One page of results: the response it came from, its advert rows, and whether it was the last. */
class SearchPage(
    val response: SearchResultsRestResponse<*>,
    val items: List<AdvertEntry>,
    val endReached: Boolean,
)

/** The outcome of a search load. */
class LoadResult(val page: SearchPage) {
    val response: SearchResultsRestResponse<*>
        get() = page.response
}
