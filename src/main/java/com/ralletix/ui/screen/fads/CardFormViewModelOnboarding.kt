package com.ralletix.ui.screen.fads

import androidx.lifecycle.LifecycleOwner
import unnamed.CardFormViewModel

fun CardFormViewModel.send(value: FeaturedAdsOnboardingAction) {
    delegate.actions.value = value
}

fun CardFormViewModel.observeAction(lifecycleOwner: LifecycleOwner, observer: (FeaturedAdsOnboardingAction) -> Unit) {
    delegate.actions.observe(lifecycleOwner) { observer(it) }
}

/** The loading state of the "Get started" button. */
fun CardFormViewModel.observe(owner: LifecycleOwner, state: (Boolean) -> Unit) {
    delegate.loading.observe(owner) { state(it) }
}

/** A field or item of the form changed: the form is rebuilt from the draft. */
fun CardFormViewModel.onFieldChanged() {
    topUpViewModel.postResult(topUpViewModel.build())
}

fun CardFormViewModel.onItemClicked() {
    topUpViewModel.postResult(topUpViewModel.build())
}

fun CardFormViewModel.onGetStartedClicked() {
    send(FeaturedAdsOnboardingAction.Navigate.ToNewFeaturedAd)
}
