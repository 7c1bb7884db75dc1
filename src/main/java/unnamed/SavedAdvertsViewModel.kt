/*
 * Backs a list screen of saved adverts. It holds a mutable advert list and a draft state restored
 * from the saved state handle, fills the list page by page through the pager and the adverts DAO,
 * and republishes sections built from both after each change. Every reload goes through
 * loadAdverts, which runs refreshAdverts and sends failures to handleLoadError. Hide, save, unhide
 * and unsave call the single-advert DAO, edit the list, push new sections and send snackbar
 * events, and unhide and unsave offer an undo that calls hide or save with the old position. draft
 * is lateinit and only set by the task launched in init, so any method reading it must run after
 * that task.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.serialization.json.Json

class SavedAdvertsViewModel(savedStateHandle: SavedStateHandle, val advertsDao: AccountDao, private val singleAdvertDao: DependencyHolder, private val sessionManager: SessionManager2, private val builder: ListingSectionsBuilder, scope: ViewModelScope) : BaseHandler(SavedAdvertsUiState(), LiveEvent<Any?>(), scope = scope) {

    private val handlerTag = "SavedAdvertsListHandler"

    /**
     * Shared with the pager, which gets this same reference; refreshAdverts refills it in place
     * rather than replacing it.
     */
    private val adverts: ArrayList<Advert> = ArrayList()

    /**
     * Reads and pages the adverts list, with advertId extracted from each item.
     */
    private val pager = PagedList4(adverts, 100, true) { it.advertId }

    lateinit var draft: DraftState3

    init {
        // If decoding throws or gives null, a fresh DraftState3 is used, so draft is never left
        // null once this task has run.
        launchTask { draft = runCatching { Json.decodeFromString<DraftState3?>(savedStateHandle[DraftSnapshot.key] ?: "") }.getOrNull() ?: DraftState3() }
    }

    suspend fun syncDraft(snapshot: DraftSnapshot) {
        // Snapshots for another listing are ignored; a match copies the buyer and then forces a
        // full reload that scrolls to the top.
        if (snapshot.listing.id != draft.listing.id) return

        draft.buyer = snapshot.buyer

        showLoadingState()

        loadAdverts(resetList = true, refresh = true)
    }

    override fun getHandlerName(): String {
        return handlerTag
    }

    fun refreshAdverts(resetList: Boolean) {
        // Fetches either the first page or the next one, depending on resetList, passing the
        // current draft filters to the DAO.
        val discoveredAdverts = pager.getData(resetList) { page -> advertsDao.getSavedAdverts(page, draft.filters) }

        draft.hasMorePages = discoveredAdverts.hasMorePages

        val discoveredAdvertsResponse = discoveredAdverts.response

        // hasMorePages is already stored at this point, but the list below is not touched. The
        // thrown exception reaches loadAdverts, which then sets hasMorePages to false.
        if (!discoveredAdvertsResponse.isSuccess()) throw Exception()

        draft.coordinates = discoveredAdvertsResponse.getCoordinates()

        // The contents are swapped in place so that the pager and the section builder keep seeing
        // the same list object.
        adverts.clear()
        adverts.addAll(discoveredAdverts.items)
    }

    suspend fun hideAdvert(position: Int, advert: Advert, viewModel: SavedAdvertsViewModel) {
        // Works on the passed viewModel rather than this, so the undo callback can run it against
        // its own target.
        viewModel.setState(SavedAdvertsHandlerState.HIDING)
        try {
            val hiddenAdDiscovered = viewModel.singleAdvertDao.hide(advert)

            if (!hiddenAdDiscovered.isSuccess()) throw Exception()

            val newAdverts = ArrayList(viewModel.adverts)

            // A valid index inserts there, and anything else appends. With 3 adverts, position 1
            // puts it at index 1, while position 3, -1 or an empty list append it.
            if (newAdverts.isNullOrEmpty() || position < 0 || position >= newAdverts.size) newAdverts.add(advert) else newAdverts.add(position, advert)

            viewModel.adverts.clear()
            viewModel.adverts.addAll(newAdverts)

            // This scroll request is used once. updateAdverts clears it after building sections.
            viewModel.draft.scrollToAdvert = AdvertReference(advert.advertId)

            viewModel.updateAdverts()
        } catch (e: Throwable) {
            viewModel.showMessage(viewModel.builder.build(throwable = e, message = viewModel.builder.getString(R.string.failed_to_hide_advert)).text)
        }
    }

    /**
     * Reloads from the first page without setting a scroll target.
     */
    suspend fun finishHide() {
        showLoadingState()
        loadAdverts(resetList = true, refresh = false)
    }

    suspend fun saveAdvert(position: Int, advert: Advert, viewModel: SavedAdvertsViewModel) {
        viewModel.setState(SavedAdvertsHandlerState.SAVING)
        try {
            val savedAdDiscovered = viewModel.singleAdvertDao.save(advert)

            if (!savedAdDiscovered.isSuccess()) throw Exception()

            val newAdverts = ArrayList(viewModel.adverts)

            // Same insertion rule as in hideAdvert: a valid index inserts there, and anything else
            // appends.
            if (newAdverts.isNullOrEmpty() || position < 0 || position >= newAdverts.size) newAdverts.add(advert) else newAdverts.add(
                position,
                advert
            )

            viewModel.adverts.clear()
            viewModel.adverts.addAll(newAdverts)

            viewModel.draft.scrollToAdvert = AdvertReference(advert.advertId)

            viewModel.updateAdverts()
        } catch (e: Throwable) {
            viewModel.showMessage(viewModel.builder.build(throwable = e, message = viewModel.builder.getString(R.string.failed_to_save_advert)).text)
        }
    }

    suspend fun unhideAdvert(viewModel: SavedAdvertsViewModel, advertId: String) {

        viewModel.setState(SavedAdvertsHandlerState.UNHIDING)

        // The id must be present. itemPosition is kept so the undo can put the advert back in the
        // same place.
        val itemPosition = viewModel.adverts.indexOfFirst { it.advertId == advertId }

        val hiddenAdvert = viewModel.adverts[itemPosition]

        try {
            // Flags the advert as in progress for the built sections. Both the failure and success
            // paths clear the flag.
            viewModel.draft.unhidingAdvertId = advertId

            viewModel.updateAdverts()

            val response = viewModel.withMinDuration(500L) { viewModel.singleAdvertDao.unhide(hiddenAdvert) }.getOrThrow()

            if (!response.isSuccess()) throw Exception()
        } catch (e: Throwable) {
            viewModel.draft.unhidingAdvertId = null

            viewModel.updateAdverts()

            viewModel.showMessage(viewModel.builder.build(throwable = e, message = viewModel.builder.getString(R.string.failed_to_unhide_advert)).text)
            return
        }

        viewModel.draft.unhidingAdvertId = null

        // The advert leaves the list only after the DAO reports success, and every entry with this
        // id is removed.
        viewModel.adverts.removeAll { it.advertId == advertId }

        viewModel.updateAdverts()

        val snackBarMessage = viewModel.builder.getString(R.string.advert_unhidden)

        val actionMessage = viewModel.builder.formatString(R.string.undo)
        // Undo hides the advert again at its previous position
        val callback = messageAction { target -> target.hideAdvert(itemPosition, hiddenAdvert, target) }

        val payload = SnackbarItem2(
            message = snackBarMessage,
            actionMessage = actionMessage,
            callback = callback
        )

        viewModel.sendEvent(SavedAdvertsAction.SnackbarWrapper(payload))
    }

    suspend fun unsaveAdvert(viewModel: SavedAdvertsViewModel, advertId: String) {

        viewModel.setState(SavedAdvertsHandlerState.UNSAVING)

        val itemPosition = viewModel.adverts.indexOfFirst { it.advertId == advertId }

        val unsavedAdvert = viewModel.adverts[itemPosition]

        try {
            // Flags the advert as in progress for the built sections. Both paths clear the flag
            // before publishing.
            viewModel.draft.unsavingAdvertId = advertId

            viewModel.updateAdverts()

            val response = viewModel.withMinDuration(500L) { viewModel.singleAdvertDao.unsave(unsavedAdvert) }.getOrThrow()

            if (!response.isSuccess()) throw Exception()
        } catch (e: Throwable) {
            viewModel.draft.unsavingAdvertId = null

            viewModel.updateAdverts()

            viewModel.showMessage(viewModel.builder.build(throwable = e, message = viewModel.builder.getString(R.string.failed_to_unsave_advert)).text)
            return
        }

        viewModel.draft.unsavingAdvertId = null

        // The advert is removed only after a successful unsave, and every entry with this id goes.
        viewModel.adverts.removeAll { it.advertId == advertId }

        viewModel.updateAdverts()

        val snackBarMessage = viewModel.builder.getString(R.string.advert_unsaved)

        val actionMessage = viewModel.builder.formatString(R.string.undo)
        // Undo saves the advert again at its previous position
        val callback = messageAction { target -> target.saveAdvert(itemPosition, unsavedAdvert, target) }

        val payload = SnackbarItem2(
            message = snackBarMessage,
            actionMessage = actionMessage,
            callback = callback
        )

        viewModel.sendEvent(SavedAdvertsAction.SnackbarWrapper(payload))
    }

    /** Loads the next page of saved adverts after the ones shown. */
    fun loadPage() {
        launch({ loadAdverts(resetList = false, refresh = false) })
    }

    /**
     * Shared by all reload paths. A failure clears isLoading and stops further paging before error
     * handling.
     */
    suspend fun loadAdverts(resetList: Boolean, refresh: Boolean) {
        try {
            withMinDuration(500L) { refreshAdverts(resetList) }.getOrThrow()
        } catch (e: Throwable) {
            draft.isLoading = false
            draft.hasMorePages = false
            handleLoadError(e)
            return
        }

        draft.isLoading = false

        if (refresh) {
            // Only a refresh scrolls to the top. An empty list gives a null target, so no scroll
            // happens.
            draft.scrollToAdvert = adverts.firstOrNull()?.let { AdvertReference(it.advertId) }
        }

        updateWithState()
    }

    /**
     * Returns the screen to its idle state and publishes the current list.
     */
    suspend fun updateWithState() {
        draft.state = SavedAdvertsHandlerState.NONE

        updateAdverts()
    }

    /**
     * A logged-out session takes priority. An empty list shows a full error state, and a non-empty
     * list keeps its items visible and reports the error as a snackbar.
     */
    suspend fun handleLoadError(error: Throwable) {
        if (!sessionManager.isLoggedIn()) {
            draft.state = SavedAdvertsHandlerState.LOGGED_OUT

            updateAdverts()

            return
        }

        if (adverts.isEmpty()) {
            draft.state =
                SavedAdvertsHandlerState.LOADING_ERROR(builder.build(throwable = error, action = builder.getString(R.string.saved_ads_error)))

            updateAdverts()

            return
        }

        updateWithState()

        showMessage(builder.build(throwable = error, action = builder.getString(R.string.saved_ads_error)).text)
    }

    /**
     * scrollToAdvert is cleared only after publishing, so the scroll target is delivered in
     * exactly one update.
     */
    suspend fun updateAdverts() {
        val sections = builder.buildSections(draft, adverts)

        setState(SavedAdvertsAction.UpdatedAdverts(item = sections))

        draft.scrollToAdvert = null
    }

    /**
     * Publishes the loading flag before the fetch starts, so the screen shows loading while
     * waiting.
     */
    suspend fun showLoadingState() {
        draft.state = SavedAdvertsHandlerState.LOADING
        draft.isLoading = true

        updateAdverts()
    }

    /**
     * Publishes the refreshing state first, then reloads from the first page and scrolls to the
     * top.
     */
    suspend fun reloadList() {
        draft.state = SavedAdvertsHandlerState.REFRESHING

        updateAdverts()

        loadAdverts(resetList = true, refresh = true)
    }

    fun showMessage(message: String) {
        // Sends a snackbar with a message only, without any action.
        sendEvent(SavedAdvertsAction.SnackbarWrapper(SnackbarItem(message = message)))
    }

    fun showSheet(sheetType: SavedAdvertsSheetType) {
        val current = draft
        val buyer = current.buyer
        val sheetEnabled = current.sheetEnabled
        val listing = current.listing
        // Builds the sheet from the current draft's listing, buyer and sheetEnabled values.
        val sheetData = SheetData(listing, 2, sheetEnabled, sheetType, buyer)
        sendEvent(SavedAdvertsAction.ShowSheet(sheetData))
    }

    fun launchTask(function: suspend () -> Unit) {
        // Wraps a suspend function so that init can start it through the base handler's launch.
        launch(block = { function() })
    }
}
