package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.data.dao.CredentialsDao
import kotlinx.coroutines.CoroutineScope

/**
 * A form's logic held by its view model: the registration form (RegistrationViewModel2) and the
 * change-password form (AccountSetupViewModel). The [form] is kept in the saved state so it
 * survives process death; results and one-off events go to the screen through the base's live data.
 */
class FormViewModel private constructor(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel2(MutableLiveData<Any?>(), null, ErrorHandlerFactory(1), scope) {

    override val logTag: String get() = "FormViewModel"

    var builder: Any? = null
    var nameValidator: DateUtils? = null
    var emailValidator: AuthErrorMapper? = null
    var passwordValidator: AuthErrorMapper? = null
    var registrationDao: Resources2? = null
    var statesDao: LocalDataLoader? = null
    var sessionManager: SessionManager2? = null
    var accountDao: AccountDao? = null
    var credentialsDao: CredentialsDao? = null

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: ListingSectionsBuilder,
        nameValidator: DateUtils,
        emailValidator: AuthErrorMapper,
        passwordValidator: AuthErrorMapper,
        registrationDao: Resources2,
        statesDao: LocalDataLoader,
    ) : this(scope, savedStateHandle) {
        this.builder = builder
        this.nameValidator = nameValidator
        this.emailValidator = emailValidator
        this.passwordValidator = passwordValidator
        this.registrationDao = registrationDao
        this.statesDao = statesDao
    }

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        sessionManager: SessionManager2,
        builder: FormBuilder,
        accountDao: AccountDao,
        credentialsDao: CredentialsDao,
        passwordValidator: AuthErrorMapper,
    ) : this(scope, savedStateHandle) {
        this.sessionManager = sessionManager
        this.builder = builder
        this.accountDao = accountDao
        this.credentialsDao = credentialsDao
        this.passwordValidator = passwordValidator
    }

    /** The form being filled in; null before it is built and after [reset]. */
    var form: Any?
        get() = savedStateHandle[FORM_KEY]
        set(value) {
            savedStateHandle[FORM_KEY] = value
        }

    var state: Any?
        get() = form
        set(value) {
            form = value
        }

    val stateHolder: Any? get() = form

    val accountService: Any? get() = accountDao

    val credentialStore: Any? get() = credentialsDao

    /** The signed-in session's token the account service is called with. */
    val userToken: String? get() = sessionManager?.sessionId()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = observeResult(owner, observer)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<Any?>) = observeInfo(owner, observer)

    fun sendEvent(event: Any?) = postInfo(event)

    /** Shows [state], the form with its dialog, to the screen. */
    fun withDialog(state: Any?): Any {
        postResult(state)
        return Unit
    }

    /** Forgets the form, so the next action starts from a new one. */
    fun reset() {
        form = null
    }

    /** Runs [action], a suspend block taking only its continuation, in the view model's scope. */
    @Suppress("UNCHECKED_CAST")
    fun launchAction(action: Function1<*, Any?>) = launchTask(null, action as suspend () -> Any?)

    /** A text field of the form was edited: the form is kept and shown again. */
    fun onFieldChanged(field: TextFieldState): Any {
        form = form
        postResult(field)
        return Unit
    }

    companion object {
        private const val FORM_KEY = "form"

        /**
         * The password field as the form shows it; each of the four values whose bit is set in
         * [mask] takes its default (no error, no focus, enabled, no error text); the screen fills in the typed text.
         */
        @JvmStatic
        fun buildPasswordField(
            viewModel: FormViewModel,
            showError: Boolean,
            requestFocus: Boolean,
            loading: Boolean,
            errorText: String?,
            mask: Int,
        ): TextFieldState {
            val field = TextFieldState(null, null)
            field.singleLine = true
            field.enabled = mask and 4 != 0 || !loading
            field.errorText = if (mask and 1 == 0 && showError || mask and 8 == 0) errorText else null
            return field
        }

        /** The password dialog's state: the password field with the given flags, built on [date]. */
        @JvmStatic
        fun passwordDialogState(
            viewModel: FormViewModel,
            loading: Boolean,
            showError: Boolean,
            requestFocus: Boolean,
            date: Any?,
            mask: Int,
        ): Any = buildPasswordField(viewModel, showError, requestFocus, mask and 1 == 0 && loading, null, 8)
    }
}
