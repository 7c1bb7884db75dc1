package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** The handler's screen state, as [setState] posts it. */
fun BaseViewModel2.observeState(owner: LifecycleOwner, observer: Observer<Any?>) = observeResult(owner, observer)

/** The handler's one-off events, as [sendEvent] posts them. */
fun BaseViewModel2.observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = observeInfo(owner, observer)
