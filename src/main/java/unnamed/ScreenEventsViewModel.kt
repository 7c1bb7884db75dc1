package unnamed

import android.app.Application

/** A screen view model that posts its state updates and one-off events to its observers. */
abstract class ScreenEventsViewModel(app: Application) : BaseViewModel(app) {

    fun updateState(update: Any?) {
        state.postValue(update)
    }

    fun sendEvent(event: Any?) {
        postInfo(event)
    }
}
