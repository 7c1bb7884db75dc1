/*
 * Holds an AccountLoader for the lifetime of the ViewModel and hands it viewModelScope, so any
 * work the loader launches there is cancelled when the ViewModel is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AccountBuilder
import unnamed.AccountLoader
import unnamed.BillingHelper
import unnamed.SessionManager

class AccountViewModel(
    app: Application,
    sessionManager: SessionManager,
    billingHelper: BillingHelper,
    accountBuilder: AccountBuilder
) : AndroidViewModel(app) {
    val accountLoader = AccountLoader(
        viewModelScope,
        sessionManager,
        billingHelper,
        accountBuilder
    )
}
