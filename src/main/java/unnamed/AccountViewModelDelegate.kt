package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The registration screen's logic held by its view model: the saved [draft], the form being
 * filled in, and the navigation, errors and loading it reports to the screen.
 */
class AccountViewModelDelegate(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val stringProvider: Any?,
    val networkMonitor: ConnectivityChecker,
    val configHolder: Any?,
    val sessionManager: Any?,
    val socialHelper: Any?,
    val statesDao: Any?,
    val repository: Any?,
    val nameValidator: Any?,
    val errorMapper: Any?,
    val passwordValidator: Any?,
) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: Any? = null
    var scrollTarget: Any? = null
    var loadingShown = false
    private var fields = RegistrationFields()

    init {
        // The draft is restored from the saved state, or built from the screen's "args", as the
        // helper is created (DispatchingSuspendLambda kind 18).
        @Suppress("UNCHECKED_CAST")
        val restore = DispatchingSuspendLambda(this, savedStateHandle, null, 18) as suspend () -> Any?
        launchTask({ restore() })
    }

    val state: Any? get() = stateHolder.value

    fun form(): RegistrationFields = fields

    fun track(event: Any) = analytics.trackEvent(event.toString())

    fun navigate(target: Any) = sendEvent(target)

    fun openRegistration(data: RegistrationData) = sendEvent(data)

    fun onRegistered(credentials: Body) = sendEvent(credentials)

    fun showError(message: String?) = sendEvent(ErrorMessage(message))

    fun emit(event: Any?) = sendEvent(event)

    fun setLoading(loading: Boolean) {
        loadingShown = loading
        render(null)
    }

    fun refresh() = render(null)

    fun render(scrollTarget: Any?) {
        this.scrollTarget = scrollTarget
        setState(draft)
    }

    val strings: Any? get() = stringProvider
    val connectivityChecker: ConnectivityChecker get() = networkMonitor
    val consentStore: Any? get() = configHolder
    val facebookHelper: Any? get() = socialHelper
    val authRepository: Any? get() = repository
    val emailValidator: Any? get() = errorMapper

    fun logEvent(event: RegistrationEvent) = analytics.trackEvent(event.name)

    fun updateState(change: RegistrationChange?) {
        setState(RegistrationState(draft as RegistrationDraft, loadingShown, change))
    }

    fun sendEffect(effect: Any) = sendEvent(effect)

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

    /** The user backs out of registration: the screen closes. */
    fun cancel() = closeScreen()

    /** What the registration screen shows. */
    data class RegistrationState(val draft: RegistrationDraft, val loading: Boolean, val change: RegistrationChange?)

    class ErrorMessage(val message: String?)

    companion object {
        /** Opt-ins are complete when at least one of the three is on. */
        fun updateOptIns(delegate: AccountViewModelDelegate) {
            val form = delegate.form()
            form.optInsValid = form.firstOptIn || form.secondOptIn || form.thirdOptIn
        }

        /** A failed check: the step to reopen, where to scroll, and the field in error. */
        @Suppress("UNUSED_PARAMETER")
        fun failValidation(
            delegate: AccountViewModelDelegate,
            step: Any?,
            scrollTarget: Any?,
            errorField: Any?,
            defaults: Int,
        ): ValidationFailure = ValidationFailure(step, scrollTarget, errorField)
    }
}
