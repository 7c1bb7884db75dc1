/*
 * Exposes an EmailManager built from a scope taken from this view model, the saved state, the
 * session manager, the email builder and the account DAO. It has no logic of its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import unnamed.EmailBuilder
import unnamed.EmailManager
import unnamed.SessionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class EmailViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    sessionManager: SessionManager,
    emailBuilder: EmailBuilder,
    accountDao: AccountDao,
) : AndroidViewModel(app) {

    val emailManager: EmailManager = EmailManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        emailBuilder,
        accountDao,
    )
}
