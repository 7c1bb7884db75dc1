package unnamed

import com.ralletix.model.business.SearchResultsRestResponse

/** Rooms offered matching [filters]; the service answers with its first page. */
@Suppress("UNUSED_PARAMETER")
fun AdvertsDao.searchShares(page: Int, pageSize: Int, filters: Any?, location: Any?): SearchResultsRestResponse<*> =
    searchOffered(filters as FilterSet)

/** Room seekers matching [filters]; the service answers with its first page. */
@Suppress("UNUSED_PARAMETER")
fun AdvertsDao.searchAdverts(page: Int, pageSize: Int, filters: Any?): SearchResultsRestResponse<*> =
    searchWanted(filters as FilterSet)
