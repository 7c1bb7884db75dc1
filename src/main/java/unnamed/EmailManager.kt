package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.ralletix.ui.screen.KEY_PASSWORD
import com.ralletix.ui.screen.SheetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Changes the account email from the email sheet. The two entered values live in the saved state,
 * beside the password the sheet was opened with; the request runs in the owner's [scope].
 */
class EmailManager(
    private val scope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val sessionManager: SessionManager,
    private val emailBuilder: EmailBuilder,
    private val accountDao: AccountDao,
) {
    private val changeEmailStatus = MutableLiveData<SheetResult<Boolean>>()

    fun emailChanged(value: String) {
        savedStateHandle[KEY_EMAIL] = value
    }

    fun emailConfirmationChanged(value: String) {
        savedStateHandle[KEY_EMAIL_CONFIRMATION] = value
    }

    /** Both entries must be the same non-blank address; a mismatch is reported as an error, with no request. */
    fun changeEmail() {
        val email = savedStateHandle.get<String>(KEY_EMAIL).orEmpty().trim()
        val confirmation = savedStateHandle.get<String>(KEY_EMAIL_CONFIRMATION).orEmpty().trim()
        val password = savedStateHandle.get<String>(KEY_PASSWORD).orEmpty()
        scope.launch {
            val result = runCatching {
                require(email.isNotEmpty() && email == confirmation) { "The email addresses do not match" }
                withContext(Dispatchers.IO) { accountDao.updateEmail(password, email) }
            }
            changeEmailStatus.value = result.fold(
                onSuccess = { SheetResult.Success(true) },
                onFailure = { SheetResult.Error(it) },
            )
        }
    }

    fun observeChangeEmailStatus(owner: LifecycleOwner, observer: Observer<SheetResult<Boolean>>) {
        changeEmailStatus.observe(owner, observer)
    }

    /** Whether the signed-in user's email is confirmed, following the session. */
    fun observeEmailStatus(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        sessionManager.sessionLiveData.map { it?.isEmailConfirmed() == true }.observe(owner) { observer(it) }
    }

    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_EMAIL_CONFIRMATION = "emailConfirmation"
    }
}
