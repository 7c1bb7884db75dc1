package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Tells the screens of the main activity how the settings screen it started (request code 1)
 * ended.
 */
class SettingsResultViewModel(app: Application) : AndroidViewModel(app) {
    val events = LiveEvent<SettingsResult>()
}

sealed interface SettingsResult

object SettingsSaved : SettingsResult

object SettingsCancelled : SettingsResult
