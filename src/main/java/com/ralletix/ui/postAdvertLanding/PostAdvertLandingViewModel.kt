/*
 * Builds the landing screen's LandingHelper from this view model's scope and saved state plus
 * draft, currency, quota, review, feature and session dependencies, and exposes it as a field for
 * the UI. The class extends BaseViewModel; viewModelScope is an extension on ViewModel, so
 * BaseViewModel must be a ViewModel subtype for this to compile.
 */
package com.ralletix.ui.postAdvertLanding

import android.app.Application
import unnamed.AdvertDraftHelper
import unnamed.BaseViewModel
import unnamed.CurrencyUtils
import unnamed.FeatureManager
import unnamed.InAppProductsHandlerDeps
import unnamed.LandingBuilder
import unnamed.LandingHelper
import unnamed.ListingQuotasHelper
import unnamed.ReviewsDao
import unnamed.SessionManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle

class PostAdvertLandingViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: LandingBuilder,
    advertDraftHelper: AdvertDraftHelper,
    inAppProductsHandlerDeps: InAppProductsHandlerDeps,
    currencyUtils: CurrencyUtils,
    listingQuotasHelper: ListingQuotasHelper,
    reviewsDao: ReviewsDao,
    featureManager: FeatureManager,
    sessionManager: SessionManager
) : BaseViewModel() {

    val landingHelper = LandingHelper(
        viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        builder,
        advertDraftHelper,
        currencyUtils,
        listingQuotasHelper,
        reviewsDao,
        featureManager,
        sessionManager
    )
}
