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
import unnamed.Session2
import unnamed.Session3
import unnamed.LiveEvent
import unnamed.ForgottenPasswordError
import unnamed.ForgottenPasswordFailure
import com.ralletix.integration.webservice.exception.FailedToResetPasswordException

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

    /** The form state: whether a request runs and the address it goes to; empty until the user types one. */
    private val resetResult = MutableLiveData<Any?>(Session3(false, null))

    /** One-off outcomes of a request, each delivered once. */
    private val resetError = LiveEvent<Any?>()

    /** Runs the request the key names; a reset asks the server to email a password reminder. */
    fun submit(key: RequestKey) {
        if (key.identity != ForgottenPasswordKeys.RESET) return
        val address = email
        resetResult.value = Session3(true, address)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { loginDao.remindPassword(address) }
                .onSuccess {
                    resetResult.postValue(Session3(false, address))
                    resetError.postValue(Session2(address))
                }
                .onFailure {
                    resetResult.postValue(Session3(false, address))
                    resetError.postValue(
                        if (it is FailedToResetPasswordException) ForgottenPasswordError(it.message) else ForgottenPasswordFailure
                    )
                }
        }
    }

    fun observeResetResult(owner: LifecycleOwner, observer: Observer<Any?>) {
        resetResult.observe(owner, observer)
    }

    fun observeResetError(owner: LifecycleOwner, observer: Observer<Any?>) {
        resetError.observe(owner, observer)
    }
}
