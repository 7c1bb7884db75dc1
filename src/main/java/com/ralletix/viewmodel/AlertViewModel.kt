package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import unnamed.AlertBuilder
import unnamed.AlertManager
import androidx.lifecycle.AndroidViewModel as BaseViewModel
import unnamed.SessionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

/**
 * AlertManager runs in this view model's scope and is cancelled when the view model is cleared.
 */
class AlertViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    sessionManager: SessionManager,
    builder: AlertBuilder,
    accountDao: AccountDao,
) : BaseViewModel(app) {

    val alertManager: AlertManager = AlertManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        builder,
        accountDao,
    )
}
