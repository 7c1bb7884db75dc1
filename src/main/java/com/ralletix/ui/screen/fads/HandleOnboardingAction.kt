package com.ralletix.ui.screen.fads

import com.ralletix.spareroomuk.R

fun FeaturedAdsOnboardingFragment.handleAction(action: FeaturedAdsOnboardingAction) {
    when (action) {
        FeaturedAdsOnboardingAction.Navigate.ToNewFeaturedAd -> navigate(R.id.featuredAdsHostFragment, null)
    }
}
