package unnamed

import com.ralletix.model.business.SearchResultsRestResponse

/** A page of adverts found by a search. */
typealias AdvertSearchResult = SearchResultsRestResponse<*>

/** A page of one user's adverts. */
typealias UserAdverts = SearchResultsRestResponse<*>
