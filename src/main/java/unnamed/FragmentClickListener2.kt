/*
 * Handles five clicks of FeaturedAdsBillingFragment in one listener class, chosen by the
 * constructor's type. Type 0 resolves the clicked view to its adapter item and acts on that item's
 * key and the view id. Types 1 to 4 retry, navigate to the upgrade screen, or open an onboarding
 * bottom sheet. Payment actions go through the fragment's view model to campaignLoader.
 */
package unnamed

import android.view.View

import com.ralletix.spareroomuk.R

class FragmentClickListener2(private val fragment: FeaturedAdsBillingFragment, private val type: Int) : View.OnClickListener {

    // The type selects which click of the billing screen this listener handles
    override fun onClick(view: View?) {
        // Any type outside 0 to 3, such as 7, falls through to onQuickDateClick.
        when (type) {
            // Only type 0 uses the view, and a null view throws here.
            0 -> onLoadStatusPayment(view!!)
            1 -> onLoadAggregatedPayment()
            2 -> onSelectCreditCardClick()
            3 -> onQuickTimeClick()
            else -> onQuickDateClick()
        }
    }

    /**
     * A ButtonItem2 with the billing-status key refreshes the status. An InfoCard2 with the
     * payment-issue key acts according to which of its buttons was pressed. All other items and
     * keys are ignored.
     */
    private fun onLoadStatusPayment(view: View) {
        val clickedItem = fragment.adapter.getItemBy(view)
        if (clickedItem is ButtonItem2) {
            if (clickedItem.item == InfoCardItemId.KEY_BILLING_STATUS) {
                fragment
                    .featuredViewModel()
                    .model
                    .campaignLoader
                    .refreshBillingStatus()
            }
        } else if (clickedItem is InfoCard2) {
            if (clickedItem.item == InfoCardItemId.KEY_PAYMENT_ISSUE) {
                if (view.id == R.id.btnSecondary) {
                    // The cancel sheet opens only when a last campaign exists and its payment info
                    // holds a card; otherwise the click does nothing.
                    fragment
                        .featuredViewModel()
                        .model
                        .lastCampaign()
                        ?.let { campaign ->
                            campaign.paymentInfo()?.card()?.let { card ->
                                val promotionArgs = CardArgs(
                                    card,
                                    campaign,
                                    NoPromotionType
                                )
                                val cancelAutoTopUpBottomSheet = CancelAutoTopUpSheet().apply {
                                    setArgs(promotionArgs, null)
                                }
                                cancelAutoTopUpBottomSheet.show(
                                    fragment,
                                    "CancelAutoTopUpBottomSheet"
                                )
                            }
                        }
                } else if (view.id == R.id.button) {
                    // The same button either updates the payment method or retries the payment,
                    // depending on the card's flag.
                    if (clickedItem.isActionUpdatePayment) {
                        fragment.featuredViewModel().model.campaignLoader.updatePayment()
                    } else {
                        fragment.featuredViewModel().model.campaignLoader.retryPayment()
                    }
                }
            }
        }
    }

    private fun onLoadAggregatedPayment() {
        fragment.onRetryClick()
    }

    private fun onSelectCreditCardClick() {
        fragment.navigate(R.id.upgradeFragment, DateRequest(FeaturedAdsUpgrade))
    }

    private fun onQuickTimeClick() {
        val requestInfo = TimeRequest(FeaturedAdsOnboarding, null)
        val nextStepFragment = OnboardingBottomSheet().apply {
            setArgs(requestInfo, null)
        }
        nextStepFragment.show(fragment, "OnboardingBottomSheetTag")
    }

    /**
     * Differs from onQuickTimeClick only in the onboarding type; both sheets share one tag.
     */
    private fun onQuickDateClick() {
        val requestInfo = TimeRequest(AutoTopUpOnboarding, null)
        val nextStepFragment = OnboardingBottomSheet().apply {
            setArgs(requestInfo, null)
        }
        nextStepFragment.show(fragment, "OnboardingBottomSheetTag")
    }
}
