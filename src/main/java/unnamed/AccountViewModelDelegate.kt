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
