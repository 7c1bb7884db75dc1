package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.InvalidationTracker
import com.ralletix.db.RalletixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the search list's rows. */
class SearchListBuilder(application: Application) : AdvertViewModelBase(application)

/** The search list is [enabled] when its args say so. */
data class SearchListState(val enabled: Boolean)

/** Whether the search list is enabled: it is when it was opened from a saved or matching-ads search. */
val com.ralletix.model.business.SearchListArgs.enabled: Boolean
    get() = savedSearchId != null || matchingAdsSearchId != null

/**
 * The search list's source observers: [kind] 0 reloads on a session change, 1 when the main
 * monitor changes, 2 ends the current-location row's loading when a location arrives.
 */
class SearchListCallback(val handler: AdvertActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handler.init()
            1 -> handler.launchTask(task = SearchListTask(handler, null, 0), onError = FailureHandler(25))
            else -> handler.updateFirstItem(false)
        }
    }
}

/** A switch the app's screens observe; [state] holds whether it is on. */
class Monitor {
    val state = MutableLiveData<Any?>()

    fun update(active: Boolean, notify: Boolean) {
        if (notify || state.value != active) state.postValue(active)
    }
}

object Monitors {
    val main = Monitor()
}

/** Runs the search list's suggestions task [kind] (SearchSuggestionsLambda) off the main thread. */
class SearchListTask(val handler: AdvertActionHandler, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { SearchSuggestionsLambda(handler, kind)() }
    }
}

/** Reloads the search list's suggestions when the [tables] (the searches) change. */
class SearchesObserver(private val handler: AdvertActionHandler, tables: Array<String>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) = handler.init()
}

// What the suggestions task reads of the search list handler, by the names it gives them.
val AdvertActionHandler.context: Context get() = application
val AdvertActionHandler.database: RalletixDatabase get() = lastViewedAdvertDaoOrDatabase as RalletixDatabase
val AdvertActionHandler.locationProvider: LocationClient get() = singleAdvertDaoOrLocationService as LocationClient
val AdvertActionHandler.locationServices: GoogleApiUtil get() = GoogleApiUtil(application)
val AdvertActionHandler.searchValidator: AdvertDisplayHelper get() = advertUtils
val AdvertActionHandler.searchFiltersMapper: SearchFilterFactory get() = imageLoaderOrFiltersAdapter as SearchFilterFactory
val AdvertActionHandler.searchTitleFormatter: AdvertRepository get() = builderOrSearchUtils as AdvertRepository

/** The rows of the search list, in place of the ones shown. */
fun AdvertActionHandler.setViewData(items: List<AdapterItem>) {
    replaceItems(ArrayList<Any?>(items))
    setState(SearchItems(items))
}

/** Location can be asked for where Play services (the fused location provider) run. */
fun GoogleApiUtil.isLocationAvailable(): Boolean = isPlayServicesAvailable()

/** A typed query that is an advert id: it opens that advert, so it is no search to offer again. */
fun AdvertDisplayHelper.isInvalid(query: String): Boolean = isValidSearchId(query)
