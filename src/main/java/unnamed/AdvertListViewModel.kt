package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** One advert of the list, as found by its id. */
class AdvertListEntry(val advert: AdvertModel)

/** Analytics of the advert list screen. */
class AdvertListAnalytics(private val listener: AnalyticsListener = AnalyticsEventBus) {
    fun onContactAdvertiser(offered: Boolean) = listener.trackMessageAdvertiser(offered)
}

/**
 * The advert list screen's logic: its saved [draft], the adverts loaded from the server, removing
 * one, and the navigation and contact effects it emits.
 */
class AdvertListViewModel(
    val scope: CoroutineScope,
    val repository: AdvertListRepository,
    val session: SessionManager,
    val contactPolicy: ContactPolicy,
    val contactHistory: ContactHistory,
    val analytics: AdvertListAnalytics = AdvertListAnalytics(),
) {
    val uiState = MutableLiveData<Any?>()
    val events = LiveEvent<Any>()
    var draft = AdvertListDraft()
    var adverts: List<AdvertModel> = emptyList()
        private set

    fun track(event: AdvertListEvent) = AnalyticsEventBus.trackEvent(event.name)

    fun emit(event: Any) = events.postValue(event)

    fun findAdvert(advertId: String): AdvertListEntry? =
        adverts.firstOrNull { it.advertId == advertId }?.let { AdvertListEntry(it) }

    private fun updateState() = uiState.postValue(draft)

    suspend fun load() {
        draft.loading = true
        updateState()
        fetch()
        draft.loading = false
        updateState()
    }

    suspend fun refresh() {
        draft.refreshing = true
        updateState()
        fetch()
        draft.refreshing = false
        updateState()
    }

    suspend fun remove(advertId: String) {
        val removed = runCatching { repository.remove(advertId) }.getOrDefault(false)
        if (removed) {
            adverts = adverts.filterNot { it.advertId == advertId }
            draft.state = adverts
        }
        updateState()
    }

    private suspend fun fetch() {
        runCatching { repository.adverts() }
            .onSuccess {
                adverts = it
                draft.state = it
            }
            .onFailure { draft.state = it }
    }
}
