package com.ralletix.model.business

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.LoginDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LiveEvent
import unnamed.SignInMethod

/** Email sign-in shared by the login screens; runs its requests in the owner's scope. */
class LoginHelper(
    private val scope: CoroutineScope,
    private val app: Application,
    private val loginDao: LoginDao,
    private val credentialsDao: CredentialsDao,
    private val smartLockManager: SmartLockManager,
    private val errorHandler: ErrorHandler,
) {
    private val loggingIn = MutableLiveData<Boolean>()
    private val status = MutableLiveData<EmailLoginResponse>()
    private val events = LiveEvent<EmailLoginResponse>()
    private val errors = LiveEvent<Throwable>()

    /** Whether a sign-in is running. */
    fun observeState(owner: LifecycleOwner, observer: (Boolean) -> Unit) = loggingIn.observe(owner) { observer(it) }

    /** Each failed sign-in's error, once. */
    fun observeError(owner: LifecycleOwner, observer: (Throwable) -> Unit) = errors.observe(owner) { observer(it) }

    /** Each sign-in's outcome, once. */
    fun observeEvents(owner: LifecycleOwner, observer: (EmailLoginResponse) -> Unit) = events.observe(owner) { observer(it) }

    /** The latest sign-in's outcome. */
    fun observeStatus(owner: LifecycleOwner, observer: (EmailLoginResponse) -> Unit) = status.observe(owner) { observer(it) }

    /** Logs on with [email] and [password]; on success they are kept for signing in again. */
    fun signIn(email: String, password: String, pageJoinedFrom: String?, signInMethod: SignInMethod) {
        loggingIn.value = true
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    loginDao.login(email, password)
                    credentialsDao.save(email, password)
                }
            }
            val response = result.fold({ EmailLoginSuccessful }, { FailedToLoginWithEmail(it) })
            loggingIn.value = false
            status.value = response
            events.setValue(response)
            result.exceptionOrNull()?.let { errors.setValue(it) }
        }
    }
}
