/*
 * Gives the register-method screen a FacebookLoginHelper bound to this view model's scope.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.FacebookLoginHelper
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.FacebookDao

class RegisterMethodViewModel(app: Application,
                              facebookDao: FacebookDao,
                              credentialsDao: CredentialsDao,
                              errorHandler: ErrorHandler): AndroidViewModel(app) {

    /**
     * Same helper type as the Facebook one for login, built from the Facebook and credentials DAOs
     * and the error handler.
     */
    val facebookRegisterHelper = FacebookLoginHelper(viewModelScope, facebookDao, credentialsDao, errorHandler)

}
