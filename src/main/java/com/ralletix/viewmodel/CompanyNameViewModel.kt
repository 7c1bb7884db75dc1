package com.ralletix.viewmodel

import android.app.Application
import unnamed.AccountDao
import unnamed.CompanyName
import unnamed.CompanyNameBuilder
import unnamed.SessionManager
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class CompanyNameViewModel(
    app: Application,
    savedStateHandle: kh9,
    builder: CompanyNameBuilder,
    sessionManager: SessionManager,
    accountDao: AccountDao
) : t80(app) {
    /**
     * The company name model is tied to this view model's scope and restores its state through the
     * handle.
     */
    val companyName =
        CompanyName(gkc.Y(this), savedStateHandle, builder, sessionManager, accountDao)
}
