/*
 * Exposes a NameManager built from a scope taken from this view model, the saved state, the
 * session manager, the name builder and the account DAO. It has no logic of its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import unnamed.NameBuilder
import unnamed.NameManager
import unnamed.SessionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class NameViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    sessionManager: SessionManager,
    nameBuilder: NameBuilder,
    accountDao: AccountDao,
) : AndroidViewModel(app) {

    val nameManager: NameManager = NameManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        nameBuilder,
        accountDao,
    )
}
