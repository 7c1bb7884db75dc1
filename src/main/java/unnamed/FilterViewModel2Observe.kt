/*
 * Connects FilterViewModel2's action channel to an observer that is bound to a lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Hands each queued action to [observer] while [owner] is started. */
fun FilterViewModel2.observe(owner: LifecycleOwner, observer: Observer<in Any>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // receiveAsFlow consumes each action once; actions sent while the owner is stopped
            // wait in the unlimited channel until collection restarts.
            actions.receiveAsFlow().collect { observer.onChanged(it) }
        }
    }
}
