package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.ui.screen.BiometricsState
import com.ralletix.ui.screen.SheetResult
import kotlinx.coroutines.CoroutineScope

/**
 * Biometric sign-in settings: whether it is on ("use_biometrics" in the app settings) and the saved
 * login it signs in with. The state is read when created; each change is stored and shown again.
 */
class BiometricsManager(
    private val scope: CoroutineScope,
    private val builder: BiometricsBuilder,
    private val settingsDao: SettingsDao,
) {
    private val credentialsDao = CredentialsDao(builder.application)
    private val createStatus = MutableLiveData<SheetResult<BiometricsState>>()
    private val updateStatus = LiveEvent<SheetResult<BiometricsState>>()

    private var username: String? = null
    private var password: String? = null

    private val preferences: SharedPreferences
        get() = settingsDao.preferences

    init {
        createStatus.value = runCatching { SheetResult.Success(state()) }
            .getOrElse { SheetResult.Error(it) }
    }

    fun usernameChanged(value: String?) {
        username = value
    }

    fun passwordChanged(value: String?) {
        password = value
    }

    /** Turns biometric sign-in on, saving the entered login when one is given, or off. */
    fun changeRememberPassword(value: Boolean) = update {
        preferences.edit { putBoolean(KEY_USE_BIOMETRICS, value) }
        if (value && !username.isNullOrBlank() && !password.isNullOrEmpty()) {
            credentialsDao.save(username, password)
        }
    }

    /** Forgets the saved login when [value] is true. */
    fun changeResetStatus(value: Boolean) = update {
        if (value) credentialsDao.save(null, null)
    }

    fun observeCreateBiometricsStatus(owner: LifecycleOwner, observer: Observer<SheetResult<BiometricsState>>) =
        createStatus.observe(owner, observer)

    fun observeUpdateBiometricsStatus(owner: LifecycleOwner, observer: Observer<SheetResult<BiometricsState>>) =
        updateStatus.observe(owner, observer)

    private fun update(change: () -> Unit) {
        updateStatus.setValue(runCatching {
            change()
            SheetResult.Success(state())
        }.getOrElse { SheetResult.Error(it) })
    }

    private fun state(): BiometricsState {
        val (email, storedPassword) = credentialsDao.storedCredentials()
        return BiometricsState.Loaded(
            enabled = preferences.getBoolean(KEY_USE_BIOMETRICS, true),
            username = email,
            rememberPassword = storedPassword != null,
        )
    }

    private companion object {
        const val KEY_USE_BIOMETRICS = "use_biometrics"
    }
}
