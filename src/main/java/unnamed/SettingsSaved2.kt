package unnamed

import java.io.Serializable

/** The edit-settings screen's message after a save: what was saved, or that the session expired. */
data class SettingsSaved2(val result: Any?) : Serializable
