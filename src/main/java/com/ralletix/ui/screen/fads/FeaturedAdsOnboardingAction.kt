package com.ralletix.ui.screen.fads

/** What the featured ads onboarding screen is asked to do. */
sealed class FeaturedAdsOnboardingAction {
    sealed class Navigate : FeaturedAdsOnboardingAction() {
        object ToNewFeaturedAd : Navigate()
    }

    /** Show the form's rows. */
    class ShowItems(val items: List<Any>) : FeaturedAdsOnboardingAction()

    /** Tell the user [message] (the top-up's failure). */
    class ShowMessage(val message: String) : FeaturedAdsOnboardingAction()

    /** The bank asks for 3-D Secure: Stripe runs it for the payment of [secretKey]. */
    class ConfirmPayment(val secretKey: String) : FeaturedAdsOnboardingAction()
}
