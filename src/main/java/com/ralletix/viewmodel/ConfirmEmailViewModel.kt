/*
 * Exposes a ConfirmEmailManager built from a scope taken from this view model, the session
 * manager, the confirm-email builder and the account DAO. Callers use the manager directly.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import unnamed.ConfirmEmailBuilder
import unnamed.ConfirmEmailManager
import unnamed.SessionManager
import unnamed.ViewModelScopes

class ConfirmEmailViewModel(
    app: Application,
    sessionManager: SessionManager,
    confirmEmailBuilder: ConfirmEmailBuilder,
    accountDao: AccountDao,
) : AndroidViewModel(app) {

    val confirmEmailManager: ConfirmEmailManager = ConfirmEmailManager(
        ViewModelScopes.scopeOf(this),
        sessionManager,
        confirmEmailBuilder,
        accountDao,
    )
}
