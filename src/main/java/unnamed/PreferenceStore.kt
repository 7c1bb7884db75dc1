package unnamed

import android.content.Context

/** The app's global settings (the "global_settings" preferences). */
class PreferenceStore(context: Context) {
    private val preferences = context.getSharedPreferences("global_settings", Context.MODE_PRIVATE)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
