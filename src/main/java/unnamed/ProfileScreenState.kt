package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** The profile screen's state (loading, loaded, failed) and its one-off navigation events. */
class ProfileScreenState {
    val content = MutableLiveData<Any?>()

    val events = LiveEvent<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = content.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)

    /** True until the first state has been shown. */
    fun isLoading(): Boolean = content.value == null
}

/** The click handler of the adapter's items, kept in its secondary slot (requireOnClick reads it). */
@Suppress("UNCHECKED_CAST")
var MultiTypeAdapter2.onClick: (Any) -> Unit
    get() = secondary as (Any) -> Unit
    set(value) {
        secondary = value
    }
