package unnamed

import android.app.Application

class AppEventBridge(app: Application) : AndroidViewModel(app) {

    val eventChannel: UrgentInfoBinding<AlertsSource> =
        UrgentInfoBinding(21)

    /**
     * Hands the event to eventChannel through addValue, with no other processing here.
     */
    fun sendEvent(event: AlertsSource) {

        eventChannel.addValue(event)
    }
}
