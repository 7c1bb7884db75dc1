package unnamed

import android.app.Application

class AppViewModel5(app: Application) : ApplicationViewModel(app) {

    val observers = UrgentInfoBinding(21)

    fun observe(
            lifecycleOwner: LifecycleHost,
            observer: EventConsumer2
    ) {
        // Delivery to observer is tied to lifecycleOwner's lifecycle.
        observers.observeLifecycle(lifecycleOwner, observer)
    }
}
