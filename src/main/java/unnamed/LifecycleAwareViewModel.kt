/*
 * Keeps a UrgentInfoBinding inside an AndroidViewModel and forwards each observe call to its
 * observeLifecycle, typed as Any.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LifecycleAwareViewModel(
    app: Application
) : AndroidViewModel(app) {
    val observers = UrgentInfoBinding(21)

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
        this.observers.observeLifecycle<Any>(lifecycleOwner, observer)
    }
}
