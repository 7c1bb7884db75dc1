package com.ralletix.model.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ralletix.integration.webservice.exception.FailedToLoginWithFacebookException
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.FacebookDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessToken
import unnamed.LiveEvent
import unnamed.ObserverAdapter4
import unnamed.SignInMethod

/** Facebook sign-in and registration shared by the login and register screens; runs in the owner's scope. */
class FacebookLoginHelper(
    private val scope: CoroutineScope,
    private val facebookDao: FacebookDao,
    private val credentialsDao: CredentialsDao,
    private val errorHandler: ErrorHandler,
) {
    private val loggingIn = MutableLiveData<Boolean>()
    private val errors = LiveEvent<Throwable>()
    private val results = LiveEvent<Pair<SignInMethod, FacebookLoginResponse>>()

    /** Whether a sign-in is running. */
    fun observeState(owner: LifecycleOwner, observer: (Boolean) -> Unit) = loggingIn.observe(owner) { observer(it) }

    /** Each failed sign-in's error, once. */
    fun observeError(owner: LifecycleOwner, observer: (Throwable) -> Unit) = errors.observe(owner) { observer(it) }

    /** Each sign-in's outcome, once: a refusal by the server goes to onError, any other to onSuccess. */
    fun observeResult(owner: LifecycleOwner, adapter: ObserverAdapter4) = results.observe(owner) { (method, response) ->
        val error = (response as? FailedToLoginWithFacebook)?.throwable
        when {
            error is FailedToLoginWithFacebookException -> adapter.onError(error)
            error == null -> adapter.onSuccess(method, response)
        }
    }

    /** Each sign-in's start (onLoading) and each request that failed for another reason than a refusal. */
    fun observeProgress(owner: LifecycleOwner, adapter: ObserverAdapter4) {
        loggingIn.observe(owner) { running -> if (running) adapter.onLoading() }
        errors.observe(owner) { error -> if (error !is FailedToLoginWithFacebookException) adapter.onRequestError(error) }
    }

    /** Signs in ([SignInMethod.SIGN_IN]) or registers ([SignInMethod.REGISTER]) with [accessToken]. */
    fun signIn(accessToken: AccessToken, method: SignInMethod) {
        loggingIn.value = true
        scope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { facebookDao.connect(accessToken) } }
            val response = result.fold(
                { if (it.getRequiresPassword()) PasswordRequired(null, null, null) else FacebookLoginSuccessful },
                { FailedToLoginWithFacebook(it) },
            )
            loggingIn.value = false
            results.setValue(method to response)
            result.exceptionOrNull()?.let { errors.setValue(it) }
        }
    }
}
