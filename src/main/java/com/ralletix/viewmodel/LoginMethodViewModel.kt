/*
 * Creates the two sign-in helpers a login-method screen uses: one for Facebook, and one built from
 * the login DAO and the Smart Lock manager. Both run on this view model's scope and share the
 * credentials DAO and the error handler.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.FacebookLoginHelper
import com.ralletix.model.business.LoginHelper
import com.ralletix.model.business.SmartLockManager
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.FacebookDao
import com.ralletix.model.data.dao.LoginDao

class LoginMethodViewModel(app: Application,
                           facebookDao: FacebookDao,
                           loginDao: LoginDao,
                           credentialsDao: CredentialsDao,
                           smartLockManager: SmartLockManager,
                           errorHandler: ErrorHandler): AndroidViewModel(app) {

    /**
     * Built once per view model; its coroutines end when the view model is cleared.
     */
    val facebookLoginHelper = FacebookLoginHelper(viewModelScope, facebookDao, credentialsDao, errorHandler)
    /**
     * Unlike the Facebook helper, this one also gets the Application.
     */
    val loginHelper = LoginHelper(viewModelScope, app, loginDao, credentialsDao, smartLockManager, errorHandler)

}
