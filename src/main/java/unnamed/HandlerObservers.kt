package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun BaseHandler.observe(owner: LifecycleOwner, observer: Observer<Any?>) = observeState(owner, observer)

fun BaseHandler.observeError(owner: LifecycleOwner, observer: Observer<Any?>) = observeEvents(owner, observer)
