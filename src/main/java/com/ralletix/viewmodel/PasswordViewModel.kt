/*
 * Exposes a PasswordManager built from a scope taken from this view model, the saved state, the
 * session manager, the password builder, and the account and credentials DAOs. It has no logic of
 * its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import unnamed.CredentialsDao
import unnamed.PasswordBuilder
import unnamed.PasswordManager
import unnamed.SessionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class PasswordViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    sessionManager: SessionManager,
    builder: PasswordBuilder,
    accountDao: AccountDao,
    credentialsDao: CredentialsDao,
) : AndroidViewModel(app) {

    val passwordManager: PasswordManager = PasswordManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        builder,
        accountDao,
        credentialsDao,
    )
}
