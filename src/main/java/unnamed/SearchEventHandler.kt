/*
 * Turns screen events and returned results into suspend blocks that act on the search results view
 * model. Most branches read the view model's draft or search state, log analytics, then send a
 * one-off effect such as opening a screen, a sheet or a message; the others reload, page or
 * navigate. Each block reads that state only when it runs, not when it is built. Event or result
 * types not matched by a when do nothing. SearchEventHandler is a separate callable that opens one
 * advert reference.
 */
package unnamed

import com.ralletix.spareroomuk.R
import kotlin.coroutines.Continuation

// Builds the coroutine that handles one user event of the search results screen.
fun searchEventHandler(event: Any, viewModel: SearchResultsViewModel2): suspend () -> Unit = {
    when (event) {
        is DraftAdvertClicked -> {
            val advertId = event.advertId
            // Only drafts in the current draft list can match; with no match the click sends no
            // effect.
            val draftAdvert = viewModel.draft.adverts.firstOrNull { it.advertId == advertId }
            if (draftAdvert != null) {
                viewModel.sendEffect(OpenDraftAdvert(DraftAdvertArgs(viewModel.toAdvertCard(draftAdvert).advert)))
            }
        }
        is SaveSearchClicked -> {
            // Analytics are split by offered versus wanted; the same split runs for filters below.
            if (viewModel.isOffered) {
                viewModel.analytics.trackSaveSearchOffered()
            } else {
                viewModel.analytics.trackSaveSearchWanted()
            }
            // The sheet gets the search params as they stand at click time, so later edits are not
            // reflected in an open sheet.
            val sheet = SaveSearchSheet(viewModel.isOffered, viewModel.search.params)
            viewModel.sendEffect(ShowSheet(SheetRequest(sheet, null)))
        }
        is FiltersClicked -> {
            if (viewModel.isOffered) {
                viewModel.analytics.trackFiltersOffered()
            } else {
                viewModel.analytics.trackFiltersWanted()
            }
            // The filters screen name follows the listing side, for example isOffered true gives
            // "offered_main".
            val screen = when (viewModel.isOffered) {
                true -> "offered_main"
                false -> "wanted_main"
            }
            val draft = viewModel.draft
            viewModel.sendEffect(OpenFilters(FiltersArgs(draft.context, FiltersSource, viewModel.search.filters, screen)))
        }
        is SearchAlertClicked -> {
            viewModel.analytics.trackSearchAlertOpened()
            val filters = viewModel.search.filters
            viewModel.sendEffect(OpenSearchAlert(SearchAlertArgs(true, SearchAlertSource, filters)))
        }
        is RefreshRequested -> viewModel.loadResults(true, false)
        is AreaClicked -> {
            val draft = viewModel.draft
            // draft.area!! throws NullPointerException if no area is set when the area chip is
            // clicked.
            viewModel.sendEffect(
                OpenAreaPicker(AreaPickerArgs(draft.context, 1, draft.isOffered, AreaPickerSource, draft.area!!))
            )
        }
        is SortClicked -> {
            val sheet = SortSheet(viewModel.sortOptions.selected)
            viewModel.sendEffect(ShowSheet(SheetRequest(sheet, null)))
        }
        is RetryClicked -> viewModel.retry()
        is LoadMoreRequested -> viewModel.loadNextPage()
        is PostAdvertCardClicked -> {
            val cardId = event.cardId
            // Cards are matched by id among the map values; the first match wins, and with none
            // the click is ignored.
            val card = viewModel.postAdvertCards.values.firstOrNull { it.id == cardId }
            if (card != null) {
                viewModel.navigate(NavigationRequest(link = WebLink(card.link)))
            }
        }
        is PostAdvertCardActionClicked -> {
            val cardId = event.cardId
            val card = viewModel.postAdvertCards.values.firstOrNull { it.id == cardId }
            if (card != null) {
                // Unlike the card click above, the action opens the post advert screen with the
                // card link rather than navigating to it.
                val draft = viewModel.draft
                viewModel.sendEffect(OpenPostAdvert(PostAdvertArgs2(draft.context, PostAdvertSource, WebLink(card.link))))
            }
        }
        is AdvertClicked -> {
            val advert = event.advert
            val position = event.position
            // An unseen advert is marked viewed before tracking and opening, so the list can show
            // it as seen on return.
            if (advert.isUnseen) {
                ViewedAdverts.markAsViewed(advert.advertId)
            }
            // The list position is passed along so the click is tracked with where it sat in the
            // results.
            viewModel.tracker.trackAdvertClick(advert, viewModel.search.where, position)
            val draft = viewModel.draft
            viewModel.sendEffect(
                OpenAdvertDetails(
                    AdvertDetailsArgs(draft.context, advert.advertId, viewModel.isOffered, type = advert.type)
                )
            )
        }
    }
}

// Builds the coroutine that handles a result returned to the search results screen.
fun searchResultHandler(result: Any, viewModel: SearchResultsViewModel2): suspend () -> Unit = {
    when (result) {
        is SearchAlertActivated -> {
            val alert = result.alert
            // The alert is stored on the draft before the refresh so the rebuilt list reflects it.
            viewModel.draft.searchAlert = alert
            viewModel.sendEffect(ShowMessage(viewModel.resources.getString(R.string.search_alert_activated)))
            viewModel.refreshList()
        }
        is ParamsChanged -> viewModel.onParamsChanged(result.params)
        is SearchDeleted -> {
            // Clearing the alert mirrors activation: state first, then message, then refresh.
            viewModel.draft.searchAlert = null
            viewModel.sendEffect(ShowMessage(viewModel.resources.getString(R.string.search_deleted)))
            viewModel.refreshList()
        }
        is SearchSaved -> viewModel.onSearchSaved(result.searchId)
        is DismissRequested -> viewModel.sendEffect(Dismiss)
        is RefreshNeeded -> viewModel.refreshList()
        is AreaPicked -> {
            val area = result.area
            // The new area is set on the draft before loading, since the load reads the draft.
            viewModel.draft.area = area
            viewModel.loadResults(false, true)
        }
        is NavigationResult -> viewModel.navigate(result.request)
        is AdvertHidden2 -> {
            val advertId = result.advertId
            val reason = result.reason
            // A message shows only for reason "unsuitable" on a search that hides unsuitable
            // adverts; for example "unsuitable" with hidesUnsuitable false hides the advert
            // silently, and showMessage false is passed on to the state update.
            val showMessage = reason == "unsuitable" && viewModel.search.hidesUnsuitable
            if (showMessage) {
                viewModel.sendEffect(ShowMessage(viewModel.resources.getString(R.string.advert_hidden)))
            }
            viewModel.updateState(viewModel.withAdvertHidden(advertId, reason, showMessage))
            viewModel.refreshList()
        }
        is FiltersChanged -> viewModel.onFiltersChanged(result.filters)
    }
}

/** Opens the advert [ref] points at, from the results list of [viewModel]. */
class SearchEventHandler(
    private val ref: AdvertRef,
    private val viewModel: SearchResultsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Continuation<Any?>) -> Any? {
    /**
     * Runs without suspending and ignores the continuation, returning Unit as the finished result.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        viewModel.openAdvert(ref)
        return Unit
    }
}
