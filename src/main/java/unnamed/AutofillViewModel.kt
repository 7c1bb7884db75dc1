package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

/** What the sign-in activity asks of its screens after an autofill or biometric step. */
enum class PAdvertSearchEvent { BIOMETRIC_REQUEST, BIOMETRIC_VALIDATION_SUCCESS }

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
