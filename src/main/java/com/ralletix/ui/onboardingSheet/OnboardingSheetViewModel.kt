/*
 * Owns the OnboardingHelper for the onboarding sheet, constructed once with this view model's
 * viewModelScope and SavedStateHandle plus connectivity, feature, session and Facebook
 * dependencies, so the helper's coroutines end when the view model is cleared and its saved state
 * outlives process recreation.
 */
package com.ralletix.ui.onboardingSheet

import android.app.Application
import unnamed.ConnectivityChecker
import unnamed.FacebookHelper
import unnamed.FeatureManager
import unnamed.OnboardingBuilder
import unnamed.OnboardingHelper
import unnamed.SessionManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class OnboardingSheetViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: OnboardingBuilder,
    connectivityChecker: ConnectivityChecker,
    featureManager: FeatureManager,
    facebookHelper: FacebookHelper,
    sessionManager: SessionManager
) : AndroidViewModel(app) {

    val onboardingHelper = OnboardingHelper(
        viewModelScope,
        savedStateHandle,
        builder,
        connectivityChecker,
        featureManager,
        sessionManager,
        facebookHelper
    )
}
