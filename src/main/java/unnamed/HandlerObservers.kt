/*
 * Lets a lifecycle owner observe a handler's state holder or its one-off event holder. observe and
 * observeError are aliases for these.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun BaseHandler.observeState(owner: LifecycleOwner, observer: Observer<Any?>) = stateHolder.observe(owner, observer)

fun BaseHandler.observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = eventHolder.observe(owner, observer)

fun BaseHandler.observe(owner: LifecycleOwner, observer: Observer<Any?>) = observeState(owner, observer)

/**
 * This reads the event holder, not a separate error source.
 */
fun BaseHandler.observeError(owner: LifecycleOwner, observer: Observer<Any?>) = observeEvents(owner, observer)
