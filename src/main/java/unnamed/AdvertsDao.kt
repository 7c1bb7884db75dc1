/*
 * Wraps either the advert service with its HTTP client and request factory, or preferences, draft
 * advert state and feature manager, in three untyped slots. The search methods cast the first slot
 * to AdService, so they work only on an instance built with the service. A search turns the
 * filters into query parameters, runs the call on the calling thread and returns the body or
 * throws IOException. removeFiltersSuggestion needs neither slot.
 */
package unnamed

import com.ralletix.model.business.BroadenSearchOption
import com.ralletix.model.business.SearchResultsRestResponse
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import java.io.IOException
import retrofit2.Response

/** Advert data access, from the advert service or from remote config. */
class AdvertsDao private constructor(val first: Any, val second: Any, val third: Any) {
    /**
     * The service form, which searchOffered and searchWanted need.
     */
    constructor(service: AdService, httpClient: HttpClient, params: RequestFactory) : this(service as Any, httpClient, params)
    /**
     * The preferences form: a search on it fails the AdService cast with ClassCastException.
     */
    constructor(preferences: PreferencesWrapper, config: DraftAdvertStateDao, httpConfig: FeatureManager) :
        this(preferences as Any, config, httpConfig)

    /**
     * Blocks the calling thread, since execute() runs the request synchronously.
     */
    fun searchOffered(filters: FilterSet): SearchResultsRestResponse<*> =
        body((first as AdService).searchFlatshares(FiltersToParametersAdapter().toParameters(filters).toNonNullMap()).execute())

    fun searchWanted(filters: FilterSet): SearchResultsRestResponse<*> =
        body((first as AdService).searchFlatmates(FiltersToParametersAdapter().toParameters(filters).toNonNullMap()).execute())

    /**
     * A missing body, as Retrofit gives for an error response, becomes an IOException with the
     * code, e.g. "search failed: HTTP 500".
     */
    private fun <T : Any> body(response: Response<T>): T =
        response.body() ?: throw IOException("search failed: HTTP ${response.code()}")

    /**
     * The filters without the ones [option] drops, and the names of the dropped ones as the
     * server words them.
     */
    fun removeFiltersSuggestion(filters: FilterSet, option: BroadenSearchOption): FiltersSuggestion {
        // The removals below are made on the result of duplicate(), not on filters.
        val newFilters = filters.duplicate()
        // A name listed twice just clears the same filter again.
        for (name in option.filtersToRemove) {
            // Unknown names are ignored; bounds and keyword become null, flags false, and both
            // date names clear availableFrom.
            when (name) {
                "min_rent" -> newFilters.minRent = null
                "max_rent" -> newFilters.maxRent = null
                "min_age_req" -> newFilters.minAge = null
                "max_age_req" -> newFilters.maxAge = null
                "keyword" -> newFilters.keyword = null
                "gayshare" -> newFilters.gayShare = false
                "photoadsonly" -> newFilters.photoAdsOnly = false
                "available_from", "available_search" -> newFilters.availableFrom = null
                "hide_unsuitable" -> newFilters.hideUnsuitable = false
            }
        }
        // E.g. display forms "Max rent" and "Keyword" give "Max rent, Keyword".
        return FiltersSuggestion(option.filtersToRemoveDisplayForm.joinToString(", "), newFilters)
    }
}
