package unnamed

import android.app.Application

class ObservableViewModel2(app: Application) : Nl(app) {

    /**
     * Observers registered here are tied to the given lifecycle owner.
     */
    val observerRegistry: UrgentInfoBinding = UrgentInfoBinding(21)

    fun observe(lifecycleOwner: LX0, observer: EventConsumer2) {
        observerRegistry.register(lifecycleOwner, observer)
    }
}
