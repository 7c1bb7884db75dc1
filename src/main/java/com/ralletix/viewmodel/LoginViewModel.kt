package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.LoginHelper
import com.ralletix.model.business.SmartLockManager
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.LoginDao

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

}
