package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Delivers the handler's one-off events to [observer] while [owner] is active. */
fun BaseStateHandler.observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)
