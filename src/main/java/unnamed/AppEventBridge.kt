/*
 * Android view model that hands each event passed to sendEvent to the channel it owns.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppEventBridge(app: Application) : AndroidViewModel(app) {

    val eventChannel: UrgentInfoBinding =
        UrgentInfoBinding(21)

    fun sendEvent(event: AlertsSource) {

        eventChannel.addValue(event)
    }
}
