package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.AdvertItem

class NavigationClickListener(
    private val host: FeaturedAdsFragment,
    private val clickType: Int
) : View.OnClickListener {

    /**
     * clickType picks the action, and any value outside 0 to 4 opens the date sheet.
     */
    override fun onClick(view: View) {
        when (clickType) {

            0 -> {
                with(host) {
                    // Clicks on anything other than an advert item are ignored.
                    val item = (adapter.findItemForView(view)) as TransactionBase?

                    if (item !is AdvertItem) return

                    val advertLocation = item.advertItem.advert.location
                    val advertName = advertUtils.formatTitle(item.advertItem.advert)

                    // Nothing navigates until the campaign state has a current value.
                    val data = featuredViewModel().campaignState.current() ?: return

                    navigate(
                        R.id.featuredAdsAdvertDetailFragment,
                        FeaturedAdDetailArgs(
                            data.id, data.defaultBid, advertLocation, advertName
                        )
                    )
                }
            }

            1 -> with(host) {
                navigate(
                    R.id.upgradeFragment,
                    fm2(
                        UpgradeOrigin
                    )
                )
            }

            2 -> with(host) {
                loadNextPage()
            }

            3 -> with(host) {
                navigate(
                    R.id.myAdvertsListHostFragment,
                    null
                )
            }
            // Opens the onboarding sheet with the time option. The default branch differs only by
            // using the date option, under the same tag.
            4 -> with(host) {
                val args = TimeRequest(TimeOption, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(args, null)
                sheet.show(this, "OnboardingBottomSheetTag")
            }

            else -> with(host) {
                val args = TimeRequest(DateOption, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(args, null)
                sheet.show(this, "OnboardingBottomSheetTag")
            }
        }
    }
}
