package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/** The app-wide settings the user chose (the "global_settings" preferences); [settings] changes with them. */
class SettingsDao @Inject constructor(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("global_settings", 0)

    val settings = MutableLiveData<Map<String, *>>(preferences.all)

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
        settings.postValue(prefs.all)
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
