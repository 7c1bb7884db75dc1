package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.SearchItem
import com.ralletix.model.business.SearchListItem
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import com.ralletix.spareroomuk.R

/**
 * The user's saved searches of one type (offered or wanted): lists them, and saves the current
 * filters as a new saved search or in place of an existing one (savesearch.pl), with its alerts.
 */
class SavedSearchHandler(
    val offered: Boolean,
    val searchListRepository: SearchListRepository,
    val sessionManager: SessionManager,
) {
    val searchResults = MutableLiveData<List<SearchListItem>>()
    val searchError = MutableLiveData<Throwable>()
    val showLoading = MutableLiveData<Boolean>()

    /** True once the search was saved. */
    val saved = MutableLiveData<Boolean>()

    /** Fetches the saved searches from the server into the database, then lists those of this type. */
    fun load() {
        showLoading.postValue(true)
        try {
            searchListRepository.refreshSavedSearches()
            searchResults.postValue(savedSearches())
        } catch (e: Exception) {
            searchError.postValue(e)
        } finally {
            showLoading.postValue(false)
        }
    }

    private fun savedSearches(): List<SearchListItem> =
        searchListRepository.recentSearches(sessionManager.userId().orEmpty(), offered)
            .filter { it.category == "saved" }
            .map { SearchItem(it.name.orEmpty(), R.drawable.ic_search, "", it) }

    /** Saves [filters] under [name]; with [savedSearchId] the saved search of that id is replaced. */
    fun save(name: String, filters: Filters, dailyAlerts: Boolean, instantAlerts: Boolean, savedSearchId: String? = null) {
        showLoading.postValue(true)
        try {
            val client = searchListRepository.first as ServiceRepository
            val fields = LinkedHashMap<String, String>()
            if (savedSearchId != null) fields["search_id"] = savedSearchId
            fields["search_name"] = name
            fields["emailnotify"] = if (dailyAlerts) "Y" else "N"
            fields["emailnotify_justin"] = if (instantAlerts) "Y" else "N"
            fields["flatshare_type"] = if (offered) "offered" else "wanted"
            fields.putAll(FiltersToParametersAdapter().adapt(filters).allParams())
            val params = QueryParamsBuilder.buildQueryParams(client.params as QueryParamsBuilder, fields, 3)
            val call = (client.service as SavedSearchesRestService).saveSearch(params)
            (client.httpClient as ApiClient).execute(call)
            saved.postValue(true)
            searchListRepository.refreshSavedSearches()
            searchResults.postValue(savedSearches())
        } catch (e: Exception) {
            searchError.postValue(e)
        } finally {
            showLoading.postValue(false)
        }
    }

    fun clear() {
        searchResults.postValue(emptyList())
    }
}
