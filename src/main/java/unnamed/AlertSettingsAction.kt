package unnamed

import kotlin.coroutines.Continuation

/** The alert settings row actions: 0 clears, 1 resumes, 2 refreshes, 3 toggles, 4 pauses. */
class AlertSettingsAction(val store: AlertsStore, completion: Continuation<*>?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> store.clearAlerts()
        1 -> store.resumeAlerts()
        2 -> store.refresh()
        3 -> store.toggleAlerts()
        else -> store.pauseAlerts()
    }
}
