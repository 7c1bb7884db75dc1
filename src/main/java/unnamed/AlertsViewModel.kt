package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** The activity's alerts view model, shared by the screens that show or change alerts. */
class AlertsViewModel(app: Application) : AndroidViewModel(app) {
    val events = MutableLiveData<Any?>()

    val eventChannel = ReportEventChannel(events)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)
}
