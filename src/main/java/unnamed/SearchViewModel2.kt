package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.SuggestionFromNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search list screen's view model: the recent/saved searches, the suggestions for the typed
 * query, and the search list handler that runs the screen's tasks.
 */
class SearchViewModel2(app: Application, val advertActionHandler: AdvertActionHandler) : AndroidViewModel(app) {
    val queryInput: QueryInput = QueryInput { suggestions.refresh() }

    /** The suggestions for the empty search box, as the handler's suggestions task builds them. */
    val searches: SearchFeed = SearchFeed(
        viewModelScope, { RefreshingState(it) }, { SearchSuggestionsResult(it.filterIsInstance<AdapterItem>()) }
    ) {
        withContext(Dispatchers.IO) { (SearchSuggestionsLambda(advertActionHandler, 0)() as SearchSuggestionsResult).results }
    }

    val suggestions: SearchFeed = SearchFeed(
        viewModelScope, { LoadingFlag(it) }, { SuggestionsState(it, true, queryInput.query.value) }
    ) {
        val query = queryInput.query.value
        if (query.isBlank()) emptyList() else withContext(Dispatchers.IO) {
            (advertActionHandler.postcodeLookup as LocationDao).locationRepository.searchLocations(query).getResults()
        }.map { SuggestionFromNetwork(it.name) }
    }
}
