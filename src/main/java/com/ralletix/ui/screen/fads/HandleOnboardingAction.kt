package com.ralletix.ui.screen.fads

import com.ralletix.spareroomuk.R
import unnamed.showSnackbar

fun FeaturedAdsOnboardingFragment.handleAction(action: FeaturedAdsOnboardingAction) {
    when (action) {
        FeaturedAdsOnboardingAction.Navigate.ToNewFeaturedAd -> navigate(R.id.featuredAdsHostFragment, null)
        is FeaturedAdsOnboardingAction.ShowItems -> adapter.submitList(action.items)
        is FeaturedAdsOnboardingAction.ShowMessage -> binding.recyclerView.showSnackbar(action.message)
        is FeaturedAdsOnboardingAction.ConfirmPayment -> viewModel.confirmPayment(this, action.secretKey)
    }
}
