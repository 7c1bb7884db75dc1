package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/** The feature highlight events of the screens that observe AdvertAnalyticsViewModel. */
class MapsController2(val scope: CoroutineScope, val featureManager: FeatureManager) {

    private val events = LiveEvent<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        events.observe(owner, observer)
    }

    fun post(event: Any?) = events.post(event)
}
