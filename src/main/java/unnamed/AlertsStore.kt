/*
 * Holds the alerts on and paused flags. Each change posts the store itself through postResult, and
 * a toggle also reports the new enabled value to the analytics tracker.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** The alert settings list's state: whether alerts are on and whether they are paused. */
class AlertsStore(scope: CoroutineScope) : BaseViewModel2(MutableLiveData(), scope = scope) {

    override val logTag: String = "AlertsStore"

    var enabled: Boolean = true

    var paused: Boolean = false

    fun refresh() = postResult(this)

    fun toggleAlerts() {
        enabled = !enabled
        analyticsTracker.onAlertsToggled(enabled)
        refresh()
    }

    fun pauseAlerts() {
        paused = true
        refresh()
    }

    fun resumeAlerts() {
        paused = false
        refresh()
    }

    /**
     * Leaves alerts off and not paused, whatever they were before.
     */
    fun clearAlerts() {
        enabled = false
        paused = false
        refresh()
    }
}
