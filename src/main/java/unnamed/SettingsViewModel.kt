package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Shared by the main activity and the screens it hosts: their requests to refresh the settings,
 * and the events they send back to the activity.
 */
class SettingsViewModel(app: Application) : AndroidViewModel(app) {

    val requests = LiveEvent<SettingsRequest>()

    val events = LiveEvent<Any>()

    fun observeSettingsEvent(owner: LifecycleOwner, observer: Observer<in Any>) = events.observe(owner, observer)
}

enum class SettingsRequest { DEFAULT }
