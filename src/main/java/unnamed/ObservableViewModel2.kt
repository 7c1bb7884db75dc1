/*
 * Application-scoped view model whose observe hands each lifecycle owner and observer pair to the
 * UrgentInfoBinding kept in observerRegistry.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ObservableViewModel2(app: Application) : AndroidViewModel(app) {

    val observerRegistry: UrgentInfoBinding = UrgentInfoBinding(21)

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
        observerRegistry.register(lifecycleOwner, observer)
    }
}
