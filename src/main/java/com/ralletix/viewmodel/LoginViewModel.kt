package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.LoginHelper
import com.ralletix.model.business.SmartLockManager
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.LoginDao
import com.google.android.gms.auth.api.identity.Identity
import unnamed.IntentResult
import unnamed.NavigationEvents
import unnamed.SignInEvent
import unnamed.SignInMethod

/**
 * Email login only; uses the same helper construction as the login method screen.
 */
class LoginViewModel(app: Application,
                     loginDao: LoginDao,
                     credentialsDao: CredentialsDao,
                     smartLockManager: SmartLockManager,
                     errorHandler: ErrorHandler): AndroidViewModel(app) {

    /**
     * Login requests run in viewModelScope and are cancelled when this ViewModel is cleared.
     */
    val loginHelper = LoginHelper(viewModelScope, app, loginDao, credentialsDao, smartLockManager, errorHandler)

    /** Screens the login screens ask the activity to open. */
    val navigation = NavigationEvents()

    /** The saved credential the one-tap sheet returned, once a sign-in with it started. */
    var oneTapCredential: SignInEvent? = null

    /** Signs in with the saved credential the one-tap sheet returned; a result without a password is ignored. */
    fun handleOneTapResult(result: IntentResult) {
        val credential = runCatching {
            Identity.getSignInClient(getApplication<Application>()).getSignInCredentialFromIntent(result.data)
        }.getOrNull() ?: return
        val password = credential.password ?: return
        oneTapCredential = SignInEvent(credential.id, password)
        loginHelper.signIn(credential.id, password, null, SignInMethod.SMART_LOCK)
    }
}
