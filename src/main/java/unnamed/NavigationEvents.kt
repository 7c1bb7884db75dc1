package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Screens a view model asks its host to open, each delivered once. */
class NavigationEvents {
    private val destinations = LiveEvent<Any>()

    fun navigate(destination: Any) {
        destinations.postValue(destination)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<Any>) {
        destinations.observe(owner, observer)
    }
}
