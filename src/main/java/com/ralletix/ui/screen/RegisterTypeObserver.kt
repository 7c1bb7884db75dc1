package com.ralletix.ui.screen

import androidx.lifecycle.Observer
import com.ralletix.model.business.FailedToRegisterWithEmail
import com.ralletix.model.business.FailedToRegisterWithFacebook
import com.ralletix.model.business.RegisteredWithEmail
import com.ralletix.model.business.RegisteredWithFacebookStep2
import com.ralletix.model.business.RegistrationInProgress
import com.ralletix.model.business.RegistrationResponse
import com.ralletix.model.business.SignedInWithEmail

/** Routes the register-type request's states to the step's loading, success and error handling. */
class RegisterTypeObserver(
    private val onLoading: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : Observer<RegistrationResponse> {

    override fun onChanged(value: RegistrationResponse) {
        when (value) {
            RegistrationInProgress -> onLoading()
            RegisteredWithEmail, SignedInWithEmail, RegisteredWithFacebookStep2 -> onSuccess()
            is FailedToRegisterWithEmail -> onError(value.throwable)
            is FailedToRegisterWithFacebook -> onError(value.throwable)
        }
    }
}
