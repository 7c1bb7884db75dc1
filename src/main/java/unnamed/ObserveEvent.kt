package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes a live event (or any live data) for as long as [owner] is alive. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
