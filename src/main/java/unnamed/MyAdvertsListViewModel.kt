/*
 * Loads adverts through AdvertPager from myAdvertsDao.getMyAdverts and turns them into
 * AdvertItems. It groups them under Active, Pending and Deactivated headers and publishes
 * MyAdvertsLoaded, or MyAdvertsErrorState on failure, through the base handler's liveData. A load
 * starts from init, after the draft is read from saved state, and a forced reload runs whenever
 * the session LiveData emits. Two list pairs hold the shared state: adverts and allAdverts keep
 * the paged rows, while responseAdverts and responseRows keep rows from the latest response alone.
 * getCachedPage rebuilds a state from those lists without a request.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.spareroomuk.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.AdvertItem

class MyAdvertsListViewModel(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager,
    val myAdvertsDao: AdvertDetails,
    private val advertUtils: AdvertUtils,
    private val builder: PriceDisplayLineOptionBuilder,
    private val listingQuotasBuilder: PriceDisplayLinePropertyOfferedAdvertBuilder,
    private val listingQuotasHelper: ObjectAdapter,
    scope: CoroutineScope,
    mediatorLiveData: SourceLiveData = SourceLiveData(0),
) : BaseStateHandler(savedStateHandle, mediatorLiveData, scope, null) {

    override val tag = "MyAdvertsListHandler"

    /**
     * Copied from the last page's moreAvail, and only loadAdverts sets it.
     */
    var hasMore = false
        private set

    lateinit var draft: Draft

    init {
        // Each session change reloads with force set to true, which also sets the scroll target to
        // 0.
        mediatorLiveData.addSource(sessionManager.sessionLiveData) { launchLoad { loadAdverts(true) } }
    }

    private val responseRows = ArrayList<Any>()
    /** all converted adverts wrapped */
    private val allAdverts = ArrayList<Any>()
    private val responseAdverts = ArrayList<AdvertItem>()
    /** all converted adverts */
    private val adverts = ArrayList<AdvertItem>()

    /**
     * The pager is handed the shared adverts list and 20, and the lambda is how it fetches a given
     * page from the DAO.
     */
    private val advertPager = AdvertPager(adverts, 20, true) { page -> myAdvertsDao.getMyAdverts(page) }

    init {
        launchLoad {
            // checkNotNull throws inside the launched request, before any load, if saved state
            // holds no draft.
            draft = checkNotNull(savedStateHandle["draft"])
            loadAdverts(false)
        }
    }

    fun openDraft() {
        sendEvent(OpenDraftEvent(DraftScreenArgs(draft.details, AdvertFlow.DRAFT, DraftSource.MY_ADVERTS)))
    }

    fun convertAdvert(advert: AdvertModel): AdvertItem = advertUtils.toAdvertItem(advert)

    fun convertAdverts(adverts: List<AdvertModel>): List<AdvertItem> = adverts.map { convertAdvert(it) }

    /**
     * Replaces both pairs: the latest-response pair from rows, the paged pair from pagedRows. The
     * item lists keep only the AdvertItemWrapper2 entries.
     */
    fun updateRows(pagedRows: List<Any>, rows: ArrayList<Any>): MyAdvertsRows {
        updateLists(responseAdverts, responseRows, rows)
        updateLists(adverts, allAdverts, pagedRows)
        return MyAdvertsRows(pagedRows, rows)
    }

    fun dimenPx(dimension: Int): Int = app.resources.getDimensionPixelSize(dimension)

    fun launch(task: MyAdvertsListTask) = launchLoad { task.run() }

    fun launchLoad(function: suspend () -> MyAdvertsState) {
        // Whatever function throws is mapped by onError into MyAdvertsErrorState.
        launchRequest(request = { function() }, onError = { error -> MyAdvertsErrorState(error) })
    }

    /**
     * Load adverts model.
     *
     * @param force true to force request, false otherwise
     * @return the advert page
     */
    fun loadAdverts(force: Boolean): MyAdvertsLoaded {
        // force passes to the pager, and the converter turns each response's adverts into the
        // AdvertItems returned in page.items.
        val page = advertPager.load(force) { response: MyAdvertsResponse2 -> convertAdverts(response.adverts()) }

        hasMore = page.moreAvail

        val result = page.result as MyAdvertsResponse2

        // A failed result throws NotLoggedInException when the response reports not logged in, and
        // a plain Exception otherwise. launchLoad turns either into an error state.
        if (!result.isSuccess()) {
            throw if (!result.isLoggedIn()) NotLoggedInException() else Exception()
        }

        // Quota items, when the builder returns any, come before the grouped advert rows.
        val pagedRows = buildList<Any> {
            val quotas = listingQuotasBuilder.listingQuotaItems()
            if (quotas != null) {
                addAll(quotas)
            }
            addAll(buildRows(page.items))
        }
        // The second argument is built only from this response's adverts, apart from the
        // accumulated page items.
        val rows = updateRows(pagedRows, buildRows(convertAdverts(result.adverts())))

        // Forced loads target scroll position 0, and other loads pass null.
        return buildState(rows, if (force) 0 else null)
    }

    fun buildRows(items: List<AdvertItem>): ArrayList<Any> {
        // Group adverts by status.
        val liveAdverts = ArrayList<AdvertItemWrapper2>()
        val pendingAdverts = ArrayList<AdvertItemWrapper2>()
        val deactivatedAdverts = ArrayList<AdvertItemWrapper2>()

        for (advert in items) {
            // Status matching ignores case, so "LIVE" counts as live. Any status other than live
            // or pending is deactivated. For example, statuses Live, pending and Sold give Active
            // header, item, Pending header, item, Deactivated header, item.
            if ("Live".equals(advert.advert.status, ignoreCase = true)) {
                liveAdverts.add(AdvertItemWrapper2(advert))
                continue
            }
            if ("Pending".equals(advert.advert.status, ignoreCase = true)) {
                pendingAdverts.add(AdvertItemWrapper2(advert))
                continue
            }
            deactivatedAdverts.add(AdvertItemWrapper2(advert))
        }

        val rows = ArrayList<Any>()

        if (liveAdverts.isNotEmpty()) {
            val title = app.getString(R.string.active)
            val rowHeader = buildHeader(dimenPx(R.dimen.margin), title)

            rows.add(HeaderItem(rowHeader.header.title, rowHeader.header.title))
            rows.addAll(liveAdverts)
        }

        if (pendingAdverts.isNotEmpty()) {
            // The first header present gets the full margin and later ones the very small margin.
            val offset = if (rows.isNotEmpty()) {
                dimenPx(R.dimen.margin_very_small)
            } else {
                dimenPx(R.dimen.margin)
            }
            val rowHeader = buildHeader(offset, app.getString(R.string.pending))

            rows.add(HeaderItem(rowHeader.header.title, rowHeader.header.title))
            rows.addAll(pendingAdverts)
        }

        if (deactivatedAdverts.isNotEmpty()) {
            val offset = if (rows.isNotEmpty()) {
                dimenPx(R.dimen.margin_very_small)
            } else {
                dimenPx(R.dimen.margin)
            }
            val rowHeader = buildHeader(offset, app.getString(R.string.deactivated))

            rows.add(HeaderItem(rowHeader.header.title, rowHeader.header.title))
            rows.addAll(deactivatedAdverts)
        }

        return rows
    }

    fun buildHeader(topPadding: Int, title: String): SmallHeader =
        SmallHeader(ItemId(title), SmallHeaderItem2(title, paddingTop = topPadding, paddingBottom = dimenPx(R.dimen.margin_medium)))

    fun navigate(destination: AdvertDestination) {
        sendEvent(NavigateEvent3(Consumable(destination)))
    }

    fun getCachedPage(): MyAdvertsState {
        val pagedRows = buildList<Any> {
            val quotas = listingQuotasBuilder.listingQuotaItems()
            if (quotas != null) {
                addAll(quotas)
            }
            addAll(buildRows(adverts))
        }
        val rows = updateRows(pagedRows, buildRows(responseAdverts))

        // Keep an error state instead of replacing it with the cached rows.
        val state = liveData.value as MyAdvertsState?
        return if (state !is MyAdvertsErrorState) buildState(rows, null) else state
    }

    private fun buildState(rows: MyAdvertsRows, scrollPosition: Int?): MyAdvertsLoaded =
        MyAdvertsLoaded(rows.pagedRows, rows.advertRows, ScrollTarget(scrollPosition), false)

    private fun updateLists(items: MutableList<AdvertItem>, rows: MutableList<Any>, newRows: List<Any>) {
        // Clearing and refilling keeps the same list instances, which matters because advertPager
        // holds adverts.
        items.clear()
        items.addAll(newRows.filterIsInstance<AdvertItemWrapper2>().map { it.advertItem })

        rows.clear()
        rows.addAll(newRows)
    }

    /** Loads the list again from the first page, as after an advert was posted. */
    fun reloadList() {
        launchLoad { loadAdverts(true) }
    }

    fun runTask(task: suspend () -> Unit) {
        // Launches directly on scope, bypassing launchRequest and its error mapping.
        scope.launch { task() }
    }

    /** Shows the loaded rows again, scrolled to the top. */
    fun scrollToTop() {
        val state = liveData.value
        // Does nothing unless the current state is MyAdvertsLoaded. copy keeps the rows and
        // changes only the scroll target.
        if (state is MyAdvertsLoaded) setState(state.copy(scrollTarget = ScrollTarget(0)))
    }

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = liveData.observe(owner, observer)

    /**
     * Observes the events stream, which carries items such as OpenDraftEvent and NavigateEvent3,
     * rather than liveData state.
     */
    fun observeUpdates(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)
}
