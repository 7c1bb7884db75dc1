/*
 * Wires a BoostsHandler to this view model's scope and saved state and offers one entry point,
 * applyBoost, that runs a boost routine through that same handler; the handler is created once at
 * construction, so every call reuses the same instance.
 */
package com.ralletix.ui.boosts

import android.app.Application
import unnamed.BillingHelper
import unnamed.BoostsBuilder
import unnamed.BoostsHandler
import unnamed.ApplyBoostRoutine
import unnamed.execute
import unnamed.ConnectivityChecker
import unnamed.InAppProductsHandlerDeps
import unnamed.SessionManager
import unnamed.SettingsInput
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class BoostsViewModel(
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: InAppProductsHandlerDeps,
    billingHelper: BillingHelper,
    builder: BoostsBuilder,
    connectivityChecker: ConnectivityChecker,
    sessionManager: SessionManager,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Built from viewModelScope and the saved state, so handler work is bound to this view model.
     */
    val boostsHandler = BoostsHandler(
        viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        connectivityChecker,
        sessionManager,
        builder,
        billingHelper
    )

    /**
     * Builds an ApplyBoostRoutine from the caller's input and the shared handler, then passes it
     * to the handler's execute extension; nothing is returned to the caller.
     */
    fun applyBoost(bs: SettingsInput) {
        boostsHandler.execute(ApplyBoostRoutine(bs, boostsHandler, null))
    }
}
