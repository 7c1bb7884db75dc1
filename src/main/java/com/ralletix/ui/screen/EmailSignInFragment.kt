/*
 * Runs the email sign-in form, where both fields share one text watcher and typing in one field
 * clears the error on the other. The sign-in button, the keyboard Go action and a successful
 * biometric check all call login on the view model. A result without an expected error finishes
 * the activity and then reports success to the view model. onViewCreated attaches the listeners,
 * and onDestroyView detaches them before super.onDestroyView runs.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.ralletix.spareroomuk.R
import javax.inject.Inject
import unnamed.FormTextWatcher2
import unnamed.openUrl
import unnamed.UrlHelper
import unnamed.AdvertSearchAction
import unnamed.AdvertSearchState
import unnamed.hasExpectedError
import unnamed.login
import unnamed.observeSignInAction
import unnamed.observeSignInResult
import unnamed.onLoginSuccess
import unnamed.setNeedConnection
import unnamed.AutofillViewModel
import unnamed.BiometricPromptHelper
import unnamed.DateUtils
import unnamed.displayBiometricPromptSignIn
import unnamed.EmailSignInBinding
import unnamed.FormTextWatcher
import unnamed.BindingFragment as InjectedViewBindingFragment

class EmailSignInFragment : InjectedViewBindingFragment<EmailSignInBinding>() {
    val signInViewModel: AdvertSearchState by viewModels()
    private val autofillViewModel: AutofillViewModel by activityViewModels()

    @Inject
    lateinit var dateUtils: DateUtils

    @Inject
    lateinit var biometricPromptHelper: BiometricPromptHelper

    /**
     * watchedView tells which field changed, and the error is cleared on the other field. For
     * example, editing the email clears the password field's error, and the reverse is also true.
     */
    private val textWatcher: FormTextWatcher2 = object : FormTextWatcher2() {
        override fun afterTextChanged(watchedView: View) {
            val viewToResetId = if (watchedView.id == R.id.txtEmailInput)
                R.id.txtPasswordInput else R.id.txtEmailInput

            // Null clears the error; an empty string would show the error icon without a message.
            requireView().findViewById<TextInputEditText>(viewToResetId).error = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = EmailSignInBinding.inflate(inflater, container, false)
        return attachBinding(inflated)
    }

    /**
     * Removes each listener set in onViewCreated so that none keeps a reference to the old view.
     */
    override fun onDestroyView() {
        binding!!.txtEmailInput.removeTextChangedListener(textWatcher)
        binding!!.txtPasswordInput.removeTextChangedListener(textWatcher)
        binding!!.txtPasswordInput.setOnEditorActionListener(null)
        binding!!.btnForgottenPassword.setOnClickListener(null)
        binding!!.btnSignIn.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        textWatcher.attach(binding!!.txtEmailInput)
        textWatcher.attach(binding!!.txtPasswordInput)
        // Returning true consumes the Go action; any other action returns false and keeps the
        // default editor handling.
        binding!!.txtPasswordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                signInViewModel.login()
                true
            } else false
        }
        binding!!.btnForgottenPassword.setOnClickListener {
            requireBaseActivity().openUrl(UrlHelper.FORGOTTEN_PASSWORD)
        }
        binding!!.btnSignIn.setOnClickListener {
            signInViewModel.login()
        }

        // The activity is finished before the view model hears of the success. A response with an
        // expected error leaves the form open.
        signInViewModel.observeSignInResult(viewLifecycleOwner) { signInResponse ->
            if (!signInResponse.hasExpectedError) {
                requireActivity().finish()
                signInViewModel.onLoginSuccess()
            }
        }
        // INVISIBLE hides the Smart Lock progress bar but keeps its space in the layout.
        signInViewModel.observeSignInAction(viewLifecycleOwner) { action ->
            if (action.key == AdvertSearchAction.Key.SMART_LOCK) {
                binding!!.progressBarSmartLock.visibility = View.INVISIBLE
            }
        }
        // Only the biometric request and the biometric success change anything; every other event
        // is ignored.
        autofillViewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                PAdvertSearchEvent.BIOMETRIC_REQUEST ->
                    biometricPromptHelper.displayBiometricPromptSignIn(dateUtils)

                PAdvertSearchEvent.BIOMETRIC_VALIDATION_SUCCESS -> signInViewModel.login()

                else -> {}
            }
        }

        // Any connection event clears the need-connection state, whatever value it carries.
        biometricPromptHelper.connectionEvent.observe(viewLifecycleOwner) {
            signInViewModel.setNeedConnection(false)
        }
    }
}
