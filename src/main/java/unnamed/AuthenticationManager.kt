package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.AlertsApiAdapter
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.ui.screen.BIOMETRICS_PASSWORD
import com.ralletix.ui.screen.SheetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks the signed-in user's password (or accepts a passed biometric prompt) for the
 * authentication sheet; its work runs in [scope].
 */
class AuthenticationManager(
    val scope: CoroutineScope,
    val sessionManager: SessionManager,
    val credentialsDao: CredentialsDao,
    val settingsDao: SettingsDao,
    val biometricsHelper: BiometricsHelper,
    val accountDao: AccountDao,
    val userDao: UserDao,
    val remoteConfig: RemoteConfigProvider,
    val alertsApiAdapter: AlertsApiAdapter,
) {
    private val authentication = LiveEvent<SheetResult<Unit>>()

    /** Starts with nothing pending. */
    fun create() {
        authentication.setValue(SheetResult.Consumed)
    }

    /** A typed password is checked by signing in again with the session's email. */
    fun authenticate(password: String?) {
        if (password == BIOMETRICS_PASSWORD) {
            authentication.setValue(SheetResult.Success(Unit))
            return
        }
        scope.launch {
            try {
                val email = sessionManager.user?.email
                val response = withContext(Dispatchers.IO) { accountDao.login(email, password, null) }
                if (!response.success) throw IllegalStateException(response.errorMessage)
                authentication.setValue(SheetResult.Success(Unit))
            } catch (e: Exception) {
                authentication.setValue(SheetResult.Error(e))
            }
        }
    }

    fun observeAuthentication(owner: LifecycleOwner, observer: Observer<SheetResult<Unit>>) {
        authentication.observe(owner, observer)
    }
}
