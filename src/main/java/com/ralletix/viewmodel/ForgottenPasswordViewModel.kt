package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ForgottenPasswordRepository
import com.ralletix.model.data.dao.LoginDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ForgottenPasswordKeys
import unnamed.RequestKey

/**
 * Keeps the forgotten password repository tied to this ViewModel's lifetime.
 */
class ForgottenPasswordViewModel(app: Application, private val loginDao: LoginDao): AndroidViewModel(app) {

    /**
     * The repository uses viewModelScope, so its work is cancelled when the ViewModel is cleared.
     */
    val forgottenPasswordRepository = ForgottenPasswordRepository(viewModelScope, loginDao)

    /** The address the reminder goes to, as last typed. */
    var email: String = ""

    private val resetResult = MutableLiveData<Any?>()

    private val resetError = MutableLiveData<Any?>()

    /** Runs the request the key names; a reset asks the server to email a password reminder. */
    fun submit(key: RequestKey) {
        if (key.identity != ForgottenPasswordKeys.RESET) return
        val address = email
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { loginDao.remindPassword(address) }
                .onSuccess { resetResult.postValue(address) }
                .onFailure { resetError.postValue(it) }
        }
    }

    fun observeResetResult(owner: LifecycleOwner, observer: Observer<Any?>) {
        resetResult.observe(owner, observer)
    }

    fun observeResetError(owner: LifecycleOwner, observer: Observer<Any?>) {
        resetError.observe(owner, observer)
    }
}
