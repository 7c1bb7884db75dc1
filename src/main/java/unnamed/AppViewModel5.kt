/*
 * Android view model that registers the given observer on a shared UrgentInfoBinding built with
 * 21, tied to the caller's lifecycle owner.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.Observer

class AppViewModel5(app: Application) : ApplicationViewModel(app) {

    val observers = UrgentInfoBinding(21)

    fun observe(
            lifecycleOwner: LifecycleHost,
            observer: Observer<Any?>
    ) {
        observers.observeLifecycle(lifecycleOwner, observer)
    }
}
