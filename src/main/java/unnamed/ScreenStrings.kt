package unnamed

import android.app.Application
import androidx.annotation.StringRes

/** Texts of the registration screens, with the validator that words their errors. */
class RegistrationStrings(private val application: Application, val validator: InputValidator) {
    fun getString(@StringRes id: Int, vararg args: Any?): String = ResourceUtils.getString(application, id, *args)
}

/** Texts of the settings screen. */
class SettingsStrings(private val application: Application) {
    fun getString(@StringRes id: Int, vararg args: Any?): String = ResourceUtils.getString(application, id, *args)
}
