package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The email sign-in form's logic: [user] holds the credentials being signed in with, a submission
 * logs on through [accountDao] and keeps the server's answer in [response].
 */
class EmailSignInRepository(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val accountDao: AccountDao,
    val credentialsDao: CredentialsDao,
    val oneTapManager: OneTapManager,
    val eventsDao: EventsDao,
    val settingsDao: SettingsDao,
    val biometricPromptHelper: BiometricPromptHelper,
    val builder: SignInBuilder,
    val emailValidator: EmailValidator,
) : BaseViewModel2(ErrorHandlerFactory(1), scope = scope) {
    override val logTag = "EmailSignInRepository"

    var user: SignInEvent? = savedStateHandle.get<SignInEvent>("savedDraft")

    var response: LoginResponse? = null

    val signInResult = MutableLiveData<LoginResponse>()

    val signInAction = MutableLiveData<AdvertSearchAction>()

    var needConnection = false

    fun reset() {
        response = null
    }

    fun execute(action: SubmitSignInAction) = launchTask(task = { action() })
}
