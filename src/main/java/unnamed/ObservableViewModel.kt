/*
 * Application view model that holds one UrgentInfoBinding and forwards observe calls to it with
 * the given lifecycle owner.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import androidx.lifecycle.Observer

internal class ObservableViewModel(application: Application) : ApplicationViewModel(application) {

    private val liveData = UrgentInfoBinding(21)

    fun observe(lifecycleOwner: LifecycleSource, observer: Observer<in Any>) {
        liveData.observe(lifecycleOwner, observer)
    }
}
