package unnamed

import android.app.Application

class LifecycleAwareViewModel(
    app: Application
) : AndroidViewModel(app) {
    val observers = UrgentInfoBinding(21)

    /**
     * Every call registers through the one observers instance made at construction.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: EventConsumer2) {
        this.observers.observeLifecycle<Any>(lifecycleOwner, observer)
    }
}
