/*
 * Collects an email and password for sign-in and stores each edit in a credentials object taken
 * from an activity-scoped view model, so other screens of the same activity see the same values.
 * Text listeners copy every change into that object and recolour the sign-in button. The Done key
 * and the sign-in button both run validation before the credentials go to the login helper. On a
 * first start with a blank email, a loading hint is shown and saved credentials are requested from
 * the Smart Lock manager; whether that request is still due is kept in instance state. Login
 * events and status updates hide the progress views, and a successful email login is passed to the
 * hosting LoginActivity.
 */
package com.ralletix.ui.screen

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.ralletix.model.business.EmailLoginSuccessful
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.LoginCredentials
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.LoginSharedViewModel
import com.ralletix.viewmodel.LoginViewModel
import unnamed.BindingFragment as BaseFragment
import unnamed.EmailValidator
import unnamed.KeyboardUtils
import unnamed.LoginEmailFragmentBinding
import unnamed.SignInEvent
import unnamed.SignInMethod
import unnamed.SmartLockManager
import unnamed.TextChangeListener
import unnamed.TextInputErrorHelper
import unnamed.ViewUtils as ViewExtensions
import unnamed.colorStateList

class LoginEmailFragment :
    BaseFragment<LoginEmailFragmentBinding>() {

    private lateinit var whiteTint: ColorStateList
    private lateinit var lightBlueTint: ColorStateList
    /**
     * Same object as sharedViewModel.loginCredentials, so writes here change the shared copy
     * rather than a local one.
     */
    private lateinit var credentials: LoginCredentials
    private lateinit var emailTextChangeListener: TextChangeListener
    private lateinit var passwordTextChangeListener: TextChangeListener
    /**
     * True until onViewCreated starts the Smart Lock request, then false for the rest of this
     * fragment's life.
     */
    private var smartLockHintsPending = false
    private var errorHandler: ErrorHandler? = null
    @javax.inject.Inject lateinit var smartLockManager: SmartLockManager
    private val loginViewModel: LoginViewModel by viewModels()
    private val sharedViewModel: LoginSharedViewModel by activityViewModels()
    private val emailValidator =
        EmailValidator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteTint = colorStateList(R.color.white)
        lightBlueTint = colorStateList(R.color.light_blue)

        credentials = sharedViewModel.loginCredentials

        // && binds tighter than ||: a first start with a blank email gives true, a first start
        // with an email gives false, and a restore reuses the saved flag, defaulting to false.
        smartLockHintsPending = (credentials.isEmailBlank()
                && savedInstanceState == null)
                || savedInstanceState != null
                && savedInstanceState.getBoolean(KEY_SHOW_SMART_LOCK_SIGN_IN_HINTS,
            false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return attachBinding(LoginEmailFragmentBinding.inflate(inflater, container, false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Once the request has started this saves false, so a recreated fragment does not ask
        // again.
        outState.putBoolean(KEY_SHOW_SMART_LOCK_SIGN_IN_HINTS, smartLockHintsPending)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailTextChangeListener = object :
            TextChangeListener() {
            override fun onTextChanged(text: CharSequence, start: Int,
                    before: Int, count: Int) {
                credentials.email = text.toString()
                updateSignInButtonTint()
            }
        }
        binding.txtEmailInput.addTextChangedListener(emailTextChangeListener)
        // The listener is already attached, so this setText runs onTextChanged and writes the same
        // email back into credentials.
        binding.txtEmailInput.setText(credentials.email)

        // Set before its listener is attached, so no callback fires; the tint is corrected by the
        // call after all listeners are set.
        binding.txtPasswordInput.setText(credentials.password)
        passwordTextChangeListener = object :
            TextChangeListener() {
            override fun onTextChanged(text: CharSequence, start: Int,
                    before: Int, count: Int) {
                credentials.password = text.toString()
                updateSignInButtonTint()
            }
        }
        binding.txtPasswordInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                validateAndSignIn()
            }
            // Returns true for every editor action, not only Done, so each one is reported as
            // handled.
            true
        }
        binding.txtPasswordInput.addTextChangedListener(passwordTextChangeListener)
        binding.txtPasswordInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(binding.txtPasswordInput)
                } else {
                    KeyboardUtils.showKeyboard(binding.txtPasswordInput)
                }
            }
        binding.txtPasswordInput.transformationMethod = PasswordTransformationMethod()
        // Carries the current email and pageJoinedFrom to the reset-password destination.
        binding.btnForgottenPassword.setOnClickListener { v ->
            val action: NavDirections =
                LoginFragmentDirections.actionGlobalResetPassword(credentials.email,
                    credentials.pageJoinedFrom)
            v.findNavController().navigate(action)
        }
        binding.btnSignIn.setOnClickListener { validateAndSignIn() }

        // Sets the starting colour for any email and password restored into the fields.
        updateSignInButtonTint()

        // Any login event ends the email sign-in spinner that was shown in validateAndSignIn; a
        // good one closes the login screen.
        loginViewModel.loginHelper.observeEvents(viewLifecycleOwner) {
            ViewExtensions.hide(binding.progressBar)
            if (it is EmailLoginSuccessful) (activity as? LoginActivity)?.onSignedIn(SignInEvent(credentials.email, credentials.password))
        }
        loginViewModel.loginHelper.observeStatus(viewLifecycleOwner) {
            hideSmartLockViews()
        }

        sharedViewModel.loginStatus.observe(viewLifecycleOwner) {
            hideSmartLockViews()
        }

        // Either the Smart Lock request runs or the keyboard is focused, never both; the callback
        // removes the loading hint.
        if (smartLockHintsPending) {
            smartLockHintsPending = false
            ViewExtensions.show(binding.progressBarSmartLock)
            ViewExtensions.show(binding.txtLoadingAutofillOptions)
            smartLockManager.requestCredentials(requireBaseActivity(), 2, 2) {
                hideSmartLockViews()
            }
        } else {
            focusFirstEmptyField(savedInstanceState)
        }
    }

    override fun onDestroyView() {
        // Detaches each listener set in onViewCreated before the base class releases the binding.
        binding.txtEmailInput.removeTextChangedListener(emailTextChangeListener)
        binding.txtPasswordInput.removeTextChangedListener(passwordTextChangeListener)
        binding.txtPasswordInput.onFocusChangeListener = null
        binding.txtPasswordInput.setOnEditorActionListener(null)
        binding.btnForgottenPassword.setOnClickListener(null)
        binding.btnSignIn.setOnClickListener(null)
        super.onDestroyView()
    }

    private fun hideSmartLockViews() {
        ViewExtensions.hide(binding.progressBarSmartLock)
        ViewExtensions.hide(binding.txtLoadingAutofillOptions)
    }

    private fun updateSignInButtonTint() {
        // Light blue while either field is blank, white once both are filled; only the colour
        // changes, and blank fields are still caught by validateAndSignIn.
        if (credentials.isEmailBlank() || credentials.isPasswordBlank()) {
            binding.btnSignIn.setTextColor(lightBlueTint)
        } else {
            binding.btnSignIn.setTextColor(whiteTint)
        }
    }

    private fun focusFirstEmptyField(savedInstanceState: Bundle?) {
        // A validation result of 0 means the email is well-formed
        if (null == savedInstanceState && emailValidator.validate(
                credentials.email) == 0) {
            KeyboardUtils.showKeyboard(binding.txtPasswordInput)
        } else {
            KeyboardUtils.showKeyboard(binding.txtEmailInput)
        }
    }

    private fun showEmailError(errorText: String) {
        TextInputErrorHelper.showError(binding.txtEmail, errorText)
    }

    private fun validateAndSignIn() {

        // Checks run in order, so a bad email is reported before a blank password and sign-in
        // starts only when both pass.
        when {
            emailValidator.validate(
                credentials.email) != 0 -> {
                // A blank email gets the enter-your-email message; a non-blank one that fails
                // validation gets the malformed-address message.
                showEmailError(getString(if (credentials.isEmailBlank()) {
                    R.string.enter_your_email
                } else {
                    R.string.malformed_email_address
                }))
            }
            credentials.isPasswordBlank() -> {
                // The password error is shown on the email field's input layout.
                showEmailError(getString(R.string.enter_your_password))
            }
            else -> {
                hideKeyboard(null)
                // Stays visible until the login helper sends an event, which hides it in the
                // observer set in onViewCreated.
                ViewExtensions.show(binding.progressBar)
                // Reached only after the email passed validation and the password was found not
                // blank.
                loginViewModel.loginHelper.signIn(credentials.email!!, credentials.password!!,
                    credentials.pageJoinedFrom, SignInMethod.EMAIL)
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onCreate and onSaveInstanceState for the Smart Lock flag.
         */
        private const val KEY_SHOW_SMART_LOCK_SIGN_IN_HINTS = "showSmartLockSignInHints"
        private const val NO_FLAGS = 0
    }
}
