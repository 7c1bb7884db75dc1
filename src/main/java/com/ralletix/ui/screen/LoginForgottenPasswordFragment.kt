/*
 * Lets the user ask for a password reset link: the typed address is trimmed into
 * ForgottenPasswordViewModel.email, and then a RESET request is submitted. The text, editor-action
 * and click listeners added in onViewCreated are removed again in onDestroyView. The reset result
 * and error are observed with the view's lifecycle, so they stop when the view goes.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.BindingFragment
import unnamed.ClickHandler
import unnamed.EditorActionHandler
import unnamed.ForgottenPasswordKeys
import com.ralletix.viewmodel.ForgottenPasswordViewModel
import unnamed.FormTextWatcher
import unnamed.LoginForgottenPasswordFragmentBinding
import unnamed.LoginForgottenPasswordObserver
import com.ralletix.viewmodel.LoginViewModel
import unnamed.RequestKey

class LoginForgottenPasswordFragment : BindingFragment<LoginForgottenPasswordFragmentBinding>() {
    /**
     * Assigned in onViewCreated. onDestroyView reads it, so that method must not run first.
     */
    lateinit var emailTextChangeListener: FormTextWatcher
    /**
     * Scoped to this fragment, unlike loginViewModel, which is shared with the host activity.
     */
    val forgottenPasswordViewModel by viewModels<ForgottenPasswordViewModel>()
    val loginViewModel by activityViewModels<LoginViewModel>()

    /** The same activity-scoped model, read where the screen navigates. */
    val navigator: Lazy<LoginViewModel> = activityViewModels()

    /** Shows [message] under the address field; null clears it. */
    fun setEmailError(message: String?) {
        binding!!.txtEmail.error = message
    }

    fun resetPassword() {
        forgottenPasswordViewModel.email = binding!!.txtEmailInput.text?.toString().orEmpty().trim()
        forgottenPasswordViewModel.submit(RequestKey(ForgottenPasswordKeys.RESET))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachBinding(LoginForgottenPasswordFragmentBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailTextChangeListener = FormTextWatcher(this, 1)

        binding!!.txtEmailInput.setOnEditorActionListener(EditorActionHandler(2, this))

        binding!!.txtEmailInput.addTextChangedListener(emailTextChangeListener)

        binding!!.btnResetPassword.setOnClickListener(ClickHandler(5, this))

        forgottenPasswordViewModel.observeResetResult(viewLifecycleOwner, LoginForgottenPasswordObserver(this, 0))

        forgottenPasswordViewModel.observeResetError(viewLifecycleOwner, LoginForgottenPasswordObserver(this, 1))
    }

    override fun onDestroyView() {
        // The listeners are detached before super.onDestroyView, while binding!! is still read
        // here.
        binding!!.txtEmailInput.removeTextChangedListener(emailTextChangeListener)
        binding!!.txtEmailInput.setOnEditorActionListener(null)
        binding!!.btnResetPassword.setOnClickListener(null)
        super.onDestroyView()
    }
}
