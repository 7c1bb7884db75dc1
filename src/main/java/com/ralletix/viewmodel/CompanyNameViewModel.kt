/*
 * Holds one CompanyName per view model, built from saved state, its builder, the session manager
 * and the account DAO and bound to viewModelScope, so its work ends when the view model is
 * cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AccountDao
import unnamed.CompanyName
import unnamed.CompanyNameBuilder
import unnamed.SessionManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class CompanyNameViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: CompanyNameBuilder,
    sessionManager: SessionManager,
    accountDao: AccountDao
) : AndroidViewModel(app) {
    val companyName =
        CompanyName(this.viewModelScope, savedStateHandle, builder, sessionManager, accountDao)
}
