package com.ralletix.model.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.EmailRegistrationDao
import com.ralletix.model.data.dao.FacebookDao
import com.ralletix.model.data.dao.LoginDao
import com.ralletix.model.data.dao.UserPrefsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RegistrationMethod

/** A registration request is running. */
object RegistrationInProgress : RegistrationResponse()

/**
 * Registers the account of the last registration step, by email or with the Facebook account the
 * flow started from, then signs in; runs in the scope of the screen that owns it.
 */
class RegisterTypeRepository(
    private val scope: CoroutineScope,
    private val ecommerceHelper: EcommerceHelper,
    private val emailRegistrationDao: EmailRegistrationDao,
    private val facebookDao: FacebookDao,
    private val userPrefsDao: UserPrefsDao,
    private val loginDao: LoginDao,
    private val credentialsDao: CredentialsDao,
) {

    /** What a register call sends. */
    class Request {
        var form: RegistrationForm? = null

        fun withRegistrationForm(form: RegistrationForm) {
            this.form = form
        }
    }

    private val state = MutableLiveData<RegistrationResponse>()

    val isLoading: Boolean
        get() = state.value === RegistrationInProgress

    fun observe(owner: LifecycleOwner, observer: Observer<RegistrationResponse>) {
        state.observe(owner, observer)
    }

    /** Like [observe], but the state held when observing starts is not replayed. */
    fun observeNewest(owner: LifecycleOwner, observer: Observer<RegistrationResponse>) {
        var skip = state.value != null
        state.observe(owner) { value ->
            if (skip) skip = false else observer.onChanged(value)
        }
    }

    /** Ignored while a registration is running. */
    fun register(build: Request.() -> Unit) {
        val form = Request().apply(build).form ?: return
        if (isLoading) return
        form.registrationAttempt()
        state.value = RegistrationInProgress
        scope.launch {
            state.value = withContext(Dispatchers.IO) {
                if (form.registrationMethod == RegistrationMethod.FACEBOOK) {
                    try {
                        facebookDao.connect(form.facebookAccessToken.orEmpty())
                        RegisteredWithFacebookStep2
                    } catch (e: Exception) {
                        FailedToRegisterWithFacebook(e)
                    }
                } else {
                    try {
                        emailRegistrationDao.register(form)
                        val email = form.email.orEmpty()
                        val password = form.password.orEmpty()
                        loginDao.login(email, password)
                        credentialsDao.save(email, password)
                        SignedInWithEmail
                    } catch (e: Exception) {
                        FailedToRegisterWithEmail(e)
                    }
                }
            }
        }
    }
}
