package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The alerts screen's state and navigation: the alert settings ([store]), the destination shown
 * and [draft], the destination last navigated to (null before any).
 */
class AlertsNavigator(private val scope: CoroutineScope) {
    val store = AlertsStore(scope)

    var draft: AlertsAction? = null

    val destination = mutableStateOf<AlertsAction>(AlertsAction.Home)

    /** Turns the alerts off and unpauses them. */
    fun resetAlerts() = store.clearAlerts()

    fun launchNavigation(block: suspend () -> Unit): Job = scope.launch { block() }

    /** Back to the alerts' first screen. */
    fun clearAlertsTo() {
        draft = null
        destination.value = AlertsAction.Home
    }

    fun navigateTo(action: AlertsAction) {
        draft = action
        destination.value = action
    }
}
