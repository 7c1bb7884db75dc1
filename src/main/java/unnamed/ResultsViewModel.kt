/*
 * Holds the results screen's alert and posts it as ResultsUiState after every change. load reads
 * the saved alert for the draft and marks it synced. Each server write goes through sync, which
 * turns a thrown call into false. Every action ends with updateState, which posts screen, view and
 * the loading flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The search results screen's logic: the form [draft] it was opened with, the saved search's alert
 * (created, changed and removed on the server) and the list's view options.
 */
class ResultsViewModel(
    val scope: CoroutineScope,
    val repository: SearchAlertsRepository,
    val viewOptionsStore: Any?,
    val analytics: ResultsAnalytics = ResultsAnalytics(),
) {
    val uiState = MutableLiveData<Any?>()
    val events = LiveEvent<Any>()
    var draft: FormDraft? = null

    private var screen = ResultsScreenState()
    /**
     * View options are read once, here, and only when the store is a ViewOptionsRepository.
     */
    private val view = ResultsViewState().also { state ->
        (viewOptionsStore as? ViewOptionsRepository)?.let { state.options = it.load() }
    }
    private var loading = false

    fun screenState(): ResultsScreenState = screen

    fun viewState(): ResultsViewState = view

    fun currentMode(): Any? = screen.mode

    fun track(event: Any) {
        AnalyticsEventBus.trackEvent((event as? Enum<*>)?.name ?: event.javaClass.simpleName)
    }

    fun emit(event: Any) = events.postValue(event)

    fun updateState(loading: Boolean = this.loading) {
        this.loading = loading
        uiState.postValue(ResultsUiState(screen, view, loading))
    }

    suspend fun load() {
        updateState(true)
        repository.load(draft)?.let { saved ->
            saved.mode = SyncedMode
            screen = saved
        }
        updateState(false)
    }

    suspend fun toggleAlerts() {
        screen.alertsEnabled = !screen.alertsEnabled
        // If alerts were off, this turns them on; if the server refuses or throws, they go back
        // off before posting.
        if (!sync { repository.update(screen) }) screen.alertsEnabled = !screen.alertsEnabled
        updateState()
    }

    suspend fun toggleEmails() {
        screen.emailsEnabled = !screen.emailsEnabled
        if (!sync { repository.update(screen) }) screen.emailsEnabled = !screen.emailsEnabled
        updateState()
    }

    suspend fun create() {
        if (sync { repository.create(screen) }) screen.mode = SyncedMode
        updateState()
    }

    suspend fun update() {
        sync { repository.update(screen) }
        updateState()
    }

    suspend fun delete() {
        if (sync { repository.delete(screen) }) {
            // A deleted alert starts over as a fresh state in InitialMode.
            screen = ResultsScreenState()
        }
        updateState()
    }

    private suspend fun sync(call: suspend () -> Boolean): Boolean {
        updateState(true)
        val saved = runCatching { call() }.getOrDefault(false)
        // Clears loading without posting it; the caller's updateState posts the false value.
        loading = false
        return saved
    }
}
