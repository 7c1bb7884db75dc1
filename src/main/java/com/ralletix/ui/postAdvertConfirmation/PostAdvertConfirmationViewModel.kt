/*
 * Drives the post-advert confirmation screen: a single ConfirmationHelper is built from this view
 * model's scope and saved state together with billing, in-app product, session and connectivity
 * dependencies, and confirmPurchase feeds purchase confirmation work into it. Because the helper
 * holds viewModelScope, work it launches stops once this view model is cleared.
 */
package com.ralletix.ui.postAdvertConfirmation

import android.app.Application
import unnamed.AdvertUtils
import androidx.lifecycle.ViewModel
import unnamed.BillingHelper
import unnamed.ConfirmPurchaseRoutine
import unnamed.ConfirmationBuilder
import unnamed.ConfirmationHelper
import unnamed.ConnectivityChecker
import unnamed.InAppProductsHandlerDeps
import unnamed.SessionManager
import unnamed.SettingsInput
import unnamed.execute
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle

/**
 * Extends ViewModel; app is accepted but not passed to ConfirmationHelper.
 */
class PostAdvertConfirmationViewModel(
        savedStateHandle: SavedStateHandle,
        inAppProductsHandlerDeps: InAppProductsHandlerDeps,
        builder: ConfirmationBuilder,
        app: Application,
        sessionManager: SessionManager,
        connectivityChecker: ConnectivityChecker,
        billingHelper: BillingHelper,
        advertUtils: AdvertUtils
    ) : ViewModel() {

    /**
     * viewModelScope binds the helper's work to this view model.
     */
    val confirmationHelper = ConfirmationHelper(
        viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        builder,
        sessionManager,
        connectivityChecker,
        billingHelper,
        advertUtils
    )

    /**
     * Creates a ConfirmPurchaseRoutine around the input and this same helper, then hands it to
     * execute; nothing is returned.
     */
    fun confirmPurchase(bs: SettingsInput) {
        confirmationHelper.execute(ConfirmPurchaseRoutine(bs, confirmationHelper, null))
    }
}
