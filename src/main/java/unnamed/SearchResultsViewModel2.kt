/*
 * Drives the search results screen. The list lives in a StateFlow of ResultsState, one-off effects
 * go out through an unlimited channel, and pages come from the injected loader. loadResults starts
 * again from page 0 and loadNextPage appends the following page. Changes to params, filters or the
 * saved search rewrite search before they reload. Each page load cancels the job before it, so at
 * most one load runs at a time.
 */
package unnamed

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The search results screen as searchEventHandler and searchResultHandler drive it: [loader] gives
 * one page of results for a search, effects go to the screen through [effects].
 */
class SearchResultsViewModel2(
    app: Application,
    val draft: ResultsDraft,
    var search: ResultsSearch,
    val analytics: SearchResultsAnalytics,
    val tracker: AdvertClickTracker,
    private val loader: suspend (ResultsSearch, Int) -> ResultsPage,
) : AndroidViewModel(app) {

    /**
     * With UNLIMITED capacity, trySend in sendEffect never fails for lack of room. receiveAsFlow
     * hands each effect to a single collector.
     */
    private val effectChannel = Channel<Any>(Channel.UNLIMITED)
    val effects = effectChannel.receiveAsFlow()
    val state = MutableStateFlow(ResultsState())
    private var loadJob: Job? = null
    /**
     * Remembers the last page asked for, so retry repeats that page even when a failure left
     * state.page on the page before it.
     */
    private var requestedPage = 0

    val sortOptions = SortOptions2(null)
    val postAdvertCards: MutableMap<Int, PostAdvertCard> = LinkedHashMap()

    val isOffered: Boolean
        get() = draft.isOffered

    val resources: Resources
        get() = getApplication<Application>().resources

    fun sendEffect(effect: Any) {
        effectChannel.trySend(effect)
    }

    fun navigate(request: NavigationRequest) = sendEffect(request)

    fun toAdvertCard(draftAdvert: DraftAdvertEntry): AdvertCardRef = AdvertCardRef(draftAdvert)

    fun updateState(newState: ResultsState) {
        state.value = newState
    }

    /**
     * Returns the new state without applying it; the caller passes it to updateState. For example,
     * hiding b in [a, b, c] gives [a, c].
     */
    fun withAdvertHidden(advertId: String?, reason: String?, showMessage: Boolean): ResultsState {
        val current = state.value
        return current.copy(
            adverts = current.adverts.filter { it.advertId != advertId },
            hiddenReason = reason,
            hiddenMessageShown = showMessage,
        )
    }

    /** Loads the first page again; [showRefreshing] shows the pull-to-refresh spinner, [resetList] clears the list first. */
    fun loadResults(showRefreshing: Boolean, resetList: Boolean) {
        // Resetting replaces the whole state with defaults first, so old adverts, page and
        // endReached are gone before the load starts. The error is cleared either way.
        if (resetList) state.value = ResultsState()
        state.value = state.value.copy(refreshing = showRefreshing, error = null)
        loadPage(0)
    }

    fun loadNextPage() {
        val current = state.value
        // Does nothing while a load runs or after the last page. With page 2 loaded and more to
        // come, it asks for page 3.
        if (current.loading || current.endReached) return
        loadPage(current.page + 1)
    }

    fun retry() = loadPage(requestedPage)

    fun refreshList() = loadResults(false, false)

    fun onParamsChanged(params: Any?) {
        search = search.copy(params = params)
        // Old pages belong to the previous search, so the list is cleared before reloading. The
        // filters change below does the same.
        loadResults(false, true)
    }

    fun onFiltersChanged(filters: Any?) {
        search = search.copy(filters = filters)
        loadResults(false, true)
    }

    fun onSearchSaved(searchId: String?) {
        search = search.copy(savedSearchId = searchId)
        // The list stays visible while page 0 reloads, with no spinner.
        refreshList()
    }

    private fun loadPage(page: Int) {
        requestedPage = page
        state.value = state.value.copy(loading = true)
        // Cancelling the older job keeps its late result from overwriting newer state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val result = loader(search, page)
                // Page 0 replaces the list and later pages append to it. For example, 20 adverts
                // from page 0 plus 20 from page 1 give 40.
                val previous = if (page == 0) emptyList() else state.value.adverts
                state.value = state.value.copy(
                    adverts = previous + result.adverts,
                    page = page,
                    endReached = result.endReached,
                    loading = false,
                    refreshing = false,
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps a cancelled load from being stored as an error.
                throw e
            } catch (e: Exception) {
                // The adverts and page already loaded are kept, both spinners stop, and the error
                // is stored. retry then asks for requestedPage again.
                state.value = state.value.copy(loading = false, refreshing = false, error = e)
            }
        }
    }
}

/** The search the results are for. */
data class ResultsSearch(
    val params: Any?,
    val filters: Any?,
    val where: String?,
    val hidesUnsuitable: Boolean,
    val savedSearchId: String? = null,
)

/** What the results screen is opened with. */
class ResultsDraft(
    val context: Any?,
    val isOffered: Boolean,
    var area: Any?,
    var searchAlert: Any?,
    var adverts: List<DraftAdvertEntry> = emptyList(),
)

/** A draft advert of the user shown among the results. */
class DraftAdvertEntry(val advertId: String?, val advert: Any?)

class AdvertCardRef(val entry: DraftAdvertEntry) {
    val advert: Any?
        get() = entry.advert
}

class ResultsPage(val adverts: List<ResultAdvert>, val endReached: Boolean)

data class ResultsState(
    val adverts: List<ResultAdvert> = emptyList(),
    val page: Int = 0,
    val endReached: Boolean = false,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val error: Throwable? = null,
    val hiddenReason: String? = null,
    val hiddenMessageShown: Boolean = false,
)

class SortOptions2(var selected: Any?)

/** Analytics events of the results screen, sent through [log]. */
class SearchResultsAnalytics(private val log: (String) -> Unit) {
    fun trackSaveSearchOffered() = log("save_search_offered")
    fun trackSaveSearchWanted() = log("save_search_wanted")
    fun trackFiltersOffered() = log("filters_offered")
    fun trackFiltersWanted() = log("filters_wanted")
    fun trackSearchAlertOpened() = log("search_alert_opened")
}

class AdvertClickTracker(private val log: (String) -> Unit) {
    /**
     * Builds a line such as "advert_click:42:list:3". A null id or a null where shows up as the
     * text "null".
     */
    fun trackAdvertClick(advert: ResultAdvert, where: String?, position: Int) =
        log("advert_click:${advert.advertId}:$where:$position")
}
