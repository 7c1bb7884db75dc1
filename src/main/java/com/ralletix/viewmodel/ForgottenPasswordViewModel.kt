package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ForgottenPasswordRepository
import com.ralletix.model.data.dao.LoginDao

/**
 * Keeps the forgotten password repository tied to this ViewModel's lifetime.
 */
class ForgottenPasswordViewModel(app: Application, loginDao: LoginDao): AndroidViewModel(app) {

    /**
     * The repository uses viewModelScope, so its work is cancelled when the ViewModel is cleared.
     */
    val forgottenPasswordRepository = ForgottenPasswordRepository(viewModelScope, loginDao)

}
