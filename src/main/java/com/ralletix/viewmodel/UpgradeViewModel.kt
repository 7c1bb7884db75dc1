/*
 * Builds one UpgradeHandler from the injected DAOs, date and connectivity helpers, session
 * manager, builder, billing helper and product repository. It exposes that handler for the screen
 * to use.
 */
package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.model.business.InAppProductsRepository

import unnamed.AccountDao
import unnamed.BillingHelper
import unnamed.DateUtils
import unnamed.SessionManager
import unnamed.SignInHelper
import unnamed.UpgradeBuilder
import unnamed.UpgradeHandler
import unnamed.UpgradesDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

/**
 * billingHelper is both public and passed to the handler, so callers reach the same instance that
 * the handler uses.
 */
class UpgradeViewModel(

    upgradesDao: UpgradesDao,
    accountDao: AccountDao,
    dateUtils: DateUtils,
    connectivityChecker: SignInHelper,
    sessionManager: SessionManager,
    upgradeBuilder: UpgradeBuilder,
    inAppProductsRepository: InAppProductsRepository,
    val billingHelper: BillingHelper,
    app: Application

) : AndroidViewModel(app) {

    /**
     * Built at construction with this.viewModelScope, so it lives as long as this view model.
     */
    val upgradeHandler = UpgradeHandler(
        this.viewModelScope,
        upgradesDao,
        accountDao,
        dateUtils,
        connectivityChecker,
        sessionManager,
        upgradeBuilder,
        billingHelper,
        inAppProductsRepository
    )
}
