package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Changes the account password and keeps the stored credentials in step, in the owner's scope. */
class PasswordManager(
    private val scope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val sessionManager: SessionManager,
    private val builder: PasswordBuilder,
    private val accountDao: AccountDao,
    private val credentialsDao: CredentialsDao,
)
