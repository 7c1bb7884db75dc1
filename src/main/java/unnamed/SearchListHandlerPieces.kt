package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
 * monitor changes, 2 redraws the location permission header when a location arrives.
 */
class SearchListCallback(val handler: AdvertActionHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handler.init()
            1 -> handler.launchTask(task = SearchListTask(handler, null, 0), onError = FailureHandler(25))
            else -> handler.updateFirstItem((handler.permission as PermissionChecker).isGranted())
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

/**
 * Loads the search list: the location permission header, then the user's recent searches of the
 * list's advert type ([kind] only tells the caller apart).
 */
class SearchListTask(val handler: AdvertActionHandler, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = handler.sessionManager.userId() ?: ""
        val offered = handler.args?.offered ?: true
        val items = ArrayList<Any?>()
        items.add(PermissionHeaderItem((handler.permission as PermissionChecker).isGranted()))
        items.addAll(withContext(Dispatchers.IO) { handler.searchListRepository.recentSearches(userId, offered) })
        handler.replaceItems(items)
        handler.setState(SearchItems(items))
    }
}
