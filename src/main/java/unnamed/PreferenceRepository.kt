package unnamed

import android.app.Application

/** Preference-backed repository over the user's preference store. */
class PreferenceRepository(
    val application: Application,
    val timeSource: TimeSource,
    val store: UserPreferencesStore,
    val debugFlag: DebugFlag,
)
