package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Follows one owner's lifecycle for the camera repository: its cameras run while it is started. */
class ObserverEntry(val owner: LifecycleOwner, private val repository: PriceCalculator) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        repository.setActive(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        repository.setInactive(owner)
    }
}
