package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.ralletix.ui.screen.KEY_PASSWORD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Changes the account password and keeps the stored credentials in step, in the owner's scope.
 * The current password is the one the sheet was opened with ("password"); the two entries of the
 * new one live in the saved state.
 */
class PasswordManager(
    private val scope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val sessionManager: SessionManager,
    private val builder: PasswordBuilder,
    private val accountDao: AccountDao,
    private val credentialsDao: CredentialsDao,
) {
    private val changed = LiveEvent<Boolean>()
    private val errors = LiveEvent<Throwable>()

    fun passwordChanged(value: String) {
        savedStateHandle[KEY_NEW_PASSWORD] = value
    }

    fun passwordConfirmationChanged(value: String) {
        savedStateHandle[KEY_NEW_PASSWORD_CONFIRMATION] = value
    }

    /**
     * Starts sending the new password and gives the running request; null, with nothing sent, when
     * it is blank or the two entries differ. Stored credentials get the new password on success.
     */
    val firstEventValue: Job?
        get() {
            val password = savedStateHandle.get<String>(KEY_PASSWORD).orEmpty()
            val newPassword = savedStateHandle.get<String>(KEY_NEW_PASSWORD).orEmpty()
            val confirmation = savedStateHandle.get<String>(KEY_NEW_PASSWORD_CONFIRMATION).orEmpty()
            if (newPassword.isEmpty() || newPassword != confirmation) return null
            return scope.launch {
                try {
                    val response = withContext(Dispatchers.IO) { accountDao.updatePassword(password, newPassword) }
                    val errorId = response.errorId
                    if (errorId != null) throw IllegalStateException(errorId)
                    val (email, stored) = credentialsDao.storedCredentials()
                    if (stored != null) credentialsDao.save(email, newPassword)
                    changed.setValue(true)
                } catch (e: Exception) {
                    errors.setValue(e)
                }
            }
        }

    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) = changed.observe(owner, observer)

    fun observeError(owner: LifecycleOwner, observer: Observer<Throwable>) = errors.observe(owner, observer)

    companion object {
        const val KEY_NEW_PASSWORD = "newPassword"
        const val KEY_NEW_PASSWORD_CONFIRMATION = "newPasswordConfirmation"
    }
}
