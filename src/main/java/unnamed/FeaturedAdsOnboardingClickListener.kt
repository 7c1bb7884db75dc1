/*
 * A single click handler with two roles, chosen by mode. Mode 0 turns taps on the two action
 * buttons of a featured-ads actions item into navigation. Any other mode launches a load request
 * through the fragment view model's request scope.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.fads.FeaturedAdsOnboardingFragment

class FeaturedAdsOnboardingClickListener(
    val fragment: FeaturedAdsOnboardingFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Fails if the adapter has not been set up yet
                fragment.adapter
                // The clicked view is resolved to its list item, and the click does nothing when
                // there is no item or the item is not a FeaturedAdsActionsItem.
                val item = itemForView(view) as FeaturedAdsOnboardingItem?
                if (item != null && item is FeaturedAdsActionsItem) {
                    when (view.id) {
                        R.id.actionButtonOne -> fragment.navigate(R.id.myAdvertsListHostFragment, null)
                        // The second button opens the upgrade screen and passes FEATURED_ADS as
                        // the upgrade source.
                        R.id.actionButtonTwo -> fragment.navigate(R.id.upgradeFragment, UpgradeArgs(UpgradeSource.FEATURED_ADS))
                    }
                }
            }
            else -> {
                val viewModel = fragment.getViewModel()
                val requestScope = viewModel.requestScope
                requestScope.launchRequest(action = LoadAction(requestScope, null, 2), onResult = PaymentAction(9))
            }
        }
    }
}
