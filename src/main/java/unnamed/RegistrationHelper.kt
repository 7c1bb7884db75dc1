package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of the registration screen: keeps the registration [draft], walks its steps (welcome,
 * email, password, details, search status), draws the screen from the draft and sends one-off
 * effects (errors, navigation, auto login).
 */
class RegistrationHelper(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val strings: PostAdItemsBuilder,
    val connectivityChecker: ConnectivityChecker,
    val consentStore: FeatureManager,
    val sessionManager: SessionManager2,
    val facebookHelper: BoostBinding,
    val statesDao: LocalDataLoader,
    val authRepository: Resources2,
    val nameValidator: DateUtils,
    val emailValidator: AuthErrorMapper,
    val passwordValidator: AuthErrorMapper,
) : BaseViewModel2(MutableLiveData(), scope = scope) {

    override val logTag: String = "RegistrationHandler"

    var draft: Any? = null

    fun logEvent(event: RegistrationEvent) {
        analyticsTracker.trackEvent(event.name)
    }

    fun updateState(change: RegistrationChange?) {
        postResult(RegistrationState(draft as RegistrationDraft, loading, change))
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        updateState(null)
    }

    fun sendEffect(effect: Any) = postInfo(effect)

    fun continueFromWelcome() = advance(WelcomeStep)

    /** Moves the draft to the step after [step]; the search status step is the last one. */
    fun advance(step: RegistrationStep) {
        val next = when (step) {
            is WelcomeStep -> EmailStep
            is EmailStep -> PasswordStep
            is PasswordStep -> DetailsStep
            is DetailsStep, is SearchStatusStep -> SearchStatusStep
            else -> step
        }
        (draft as RegistrationDraft).step = next
        updateState(StepChanged)
    }

    fun onRegistered() = sendEffect(FinishedResult)

    fun closeScreen() = sendEffect(CloseScreen)

    /** What the registration screen shows. */
    data class RegistrationState(val draft: RegistrationDraft, val loading: Boolean, val change: RegistrationChange?)
}
