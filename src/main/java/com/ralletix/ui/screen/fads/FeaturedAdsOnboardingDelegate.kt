package com.ralletix.ui.screen.fads

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import unnamed.CardFormViewModel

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

    fun startActivityResult(requestCode: Int, data: Intent?) {
        if (data == null) return
        val context = viewModel.getApplication<android.app.Application>()
        val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
        loading.value = stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                loading.value = false
                if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
                    actions.value = FeaturedAdsOnboardingAction.Navigate.ToNewFeaturedAd
                } else {
                    viewModel.topUpViewModel.postErrorEvent(viewModel.topUpViewModel.getFailureMessage())
                }
            }

            override fun onError(e: Exception) {
                loading.value = false
                viewModel.topUpViewModel.postErrorEvent(viewModel.topUpViewModel.getFailureMessage())
            }
        })
    }
}
