package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Observes the handler's result (the state it builds) while [owner] is alive. */
fun BaseViewModel2.observe(owner: LifecycleOwner, observer: Observer<Any?>) = observeResult(owner, observer)
