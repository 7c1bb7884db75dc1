package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import com.ralletix.ui.screen.PAdvertSearchEvent

/** Shared by the sign-in screens of one activity: each event reaches the observers once. */
class AutofillViewModel(app: Application) : AndroidViewModel(app) {

    val events = LiveEvent<PAdvertSearchEvent>()

    fun post(event: PAdvertSearchEvent) {
        events.postValue(event)
    }

    fun observeEvents(owner: LifecycleOwner, observer: (PAdvertSearchEvent) -> Unit) {
        events.observe(owner) { observer(it) }
    }
}
