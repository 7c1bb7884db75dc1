package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Observes the handler's one-off events (what [sendEvent] posts) while [owner] is alive. */
fun BaseViewModel2.observeUpdates(owner: LifecycleOwner, observer: Observer<Any?>) = observeInfo(owner, observer)
