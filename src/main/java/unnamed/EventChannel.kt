package unnamed

import androidx.lifecycle.ViewModel

/**
 * Activity-wide channel of one-off events between screens: a screen sends, the screens observing
 * [events] get each event once.
 */
class EventChannel : ViewModel() {

    val events: LiveEvent<Any> = LiveEvent()

    fun send(event: Any) {
        events.post(event)
    }

    fun sendEvent(event: Any) = send(event)
}
