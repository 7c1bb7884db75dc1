/*
 * Builds a RegisterTypeRepository from the email-registration, Facebook, login, user-preference
 * and credentials DAOs and the ecommerce helper, on this view model's scope. It also holds a
 * RegistrationForm for the screen to fill.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.EcommerceHelper
import com.ralletix.model.business.RegisterTypeRepository
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.EmailRegistrationDao
import com.ralletix.model.data.dao.FacebookDao
import com.ralletix.model.data.dao.LoginDao
import com.ralletix.model.data.dao.UserPrefsDao

class RegisterTypeViewModel(app: Application,
                            ecommerceHelper: EcommerceHelper,
                            emailRegistrationDao: EmailRegistrationDao,
                            facebookRegistrationDao: FacebookDao,
                            userPrefsDao: UserPrefsDao,
                            loginDao: LoginDao,
                            credentialsDao: CredentialsDao): AndroidViewModel(app) {

    val registerTypeRepository = RegisterTypeRepository(viewModelScope,
        ecommerceHelper,
        emailRegistrationDao,
        facebookRegistrationDao,
        userPrefsDao,
        loginDao,
        credentialsDao)
    /**
     * A separate instance from the form any other view model holds, so values written here are not
     * seen there.
     */
    val registrationForm = RegistrationForm()

}
