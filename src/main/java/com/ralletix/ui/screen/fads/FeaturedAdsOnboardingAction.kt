package com.ralletix.ui.screen.fads

/** What the featured ads onboarding screen is asked to do. */
sealed class FeaturedAdsOnboardingAction {
    sealed class Navigate : FeaturedAdsOnboardingAction() {
        object ToNewFeaturedAd : Navigate()
    }
}
