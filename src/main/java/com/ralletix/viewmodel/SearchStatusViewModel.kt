/*
 * Android view model that creates a single SearchStatusHelper from a scope obtained through
 * ViewModelScopes for this instance, the saved state, session manager, builder and account DAO.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import unnamed.SearchStatusBuilder
import unnamed.SearchStatusHelper
import unnamed.SessionManager
import unnamed.ViewModelScopes

public final class SearchStatusViewModel(app: Application, savedStateHandle: SavedStateHandle, sessionManager: SessionManager, builder: SearchStatusBuilder, accountDao: AccountDao) : AndroidViewModel(app) {

	val searchStatusHelper: SearchStatusHelper = SearchStatusHelper(ViewModelScopes.scopeOf(this), savedStateHandle, sessionManager, builder, accountDao)

    /**
     * Alias for searchStatusHelper, so both names return the same helper instance.
     */
    val stateHolder: SearchStatusHelper
        get() = searchStatusHelper
}
