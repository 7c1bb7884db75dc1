/*
 * Wraps a PricingFormatManager and offers setPriceFormat. It starts a SetPriceFormatTask through
 * the manager's launch and routes the result to PricingFormatActions.onPriceFormatSet.
 */
package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.model.business.PriceFormat

import androidx.lifecycle.AndroidViewModel
import unnamed.PricingFormatActions
import unnamed.PricingFormatBuilder
import unnamed.PricingFormatManager
import unnamed.SetPriceFormatTask
import unnamed.UserPrefsDao
import unnamed.ViewModelScopes

class PricingFormatViewModel(
    app: Application,
    builder: PricingFormatBuilder,
    userPrefsDao: UserPrefsDao,
) : AndroidViewModel(app) {

    val pricingManager: PricingFormatManager = PricingFormatManager(
        ViewModelScopes.scopeOf(this),
        builder,
        userPrefsDao,
    )

    fun setPriceFormat(priceFormat: PriceFormat) {
        // Each call builds a new task holding the manager, the chosen format and a null third
        // argument.
        pricingManager.launch(
            network = SetPriceFormatTask(pricingManager, priceFormat, null),
            onResult = PricingFormatActions.onPriceFormatSet,
        )
    }
}
