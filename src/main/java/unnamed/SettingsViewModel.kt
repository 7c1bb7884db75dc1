package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Shared by the main activity and the screens it hosts: their requests to refresh the settings,
 * and the events they send back to the activity.
 */
class SettingsViewModel(app: Application) : AndroidViewModel(app) {

    val requests = LiveEvent<SettingsRequest>()

    val events = LiveEvent<Any>()

    fun observeSettingsEvent(owner: LifecycleOwner, observer: Observer<in Any>) = events.observe(owner, observer)

    var state: Any? = null

    var strings: Any? = SettingsStrings(app)

    /** The signed-in user's session, which the settings actions read. */
    var sessionStore: Any? = ((app as ComponentHolder).generatedComponent() as AppModule).requestClientProvider.get() as SessionStore

    val stateLiveData = MutableLiveData<Any?>()

    fun sendEffect(effect: Any) = events.post(effect)

    fun render() = stateLiveData.postValue(state)

    fun showMessage(message: String?) = sendEffect(SnackbarRequested(message.orEmpty()))

}

enum class SettingsRequest { DEFAULT }
