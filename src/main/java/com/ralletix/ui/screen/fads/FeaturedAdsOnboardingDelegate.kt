package com.ralletix.ui.screen.fads

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import unnamed.ActivityResultAction
import unnamed.CardFormViewModel
import unnamed.ErrorResultHandler
import unnamed.launchSafely

/**
 * The onboarding screen's side of the featured ads top-up: its actions, its loading state, and the
 * payment's result coming back from Stripe's authentication screen.
 */
class FeaturedAdsOnboardingDelegate(private val viewModel: CardFormViewModel) {
    val actions = MutableLiveData<FeaturedAdsOnboardingAction>()
    val loading = MutableLiveData(false)

    /** Shows the top-up form as it stands. */
    fun getInitialData() {
        viewModel.topUpViewModel.postResult(viewModel.topUpViewModel.build())
    }

    /** The 3-D Secure check Stripe ran: a confirmed payment is submitted as the top-up's, else the top-up failed. */
    fun startActivityResult(requestCode: Int, data: Intent?) {
        val handler = viewModel.topUpViewModel
        handler.launchSafely(ActivityResultAction(handler, requestCode, data, null), ErrorResultHandler(handler, 0))
    }
}
