package unnamed

import com.ralletix.model.business.SearchResultsRestResponse

/** How many adverts match the search in all, across its pages. */
fun SearchResultsRestResponse<*>.totalCount(): Int = totalResults()
