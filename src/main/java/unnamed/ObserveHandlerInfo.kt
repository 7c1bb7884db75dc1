/*
 * Error observers here register through observeInfo with the same owner and observer.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun BaseViewModel2.observeError(owner: LifecycleOwner, observer: Observer<Any?>) = observeInfo(owner, observer)
