/*
 * Click listener whose clickType, fixed at construction, picks what a FeaturedAdsFragment does. It
 * can open an advert's details, open the upgrade screen, load the next page, open the adverts
 * list, or show an onboarding bottom sheet with one of two time options. Every branch runs inside
 * with(host), so adapter, navigate, loadNextPage and show all resolve on the fragment.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.fads.FeaturedAdsAdvertItem as AdvertItem

class NavigationClickListener(
    private val host: FeaturedAdsFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {

            0 -> {
                with(host) {
                    // Maps the clicked view back to its adapter item; anything that is not an
                    // advert item ends the click with no effect.
                    val item = (adapter.findItemForView(view)) as Any?

                    if (item !is AdvertItem) return

                    val advertLocation = item.advertItem.advert.id
                    val advertName = advertUtils.title(item.advertItem.advert)

                    // Without a current campaign there is no campaign id or default bid to pass,
                    // so no navigation happens.
                    val data = featuredViewModel().campaignState.current() ?: return

                    navigate(
                        R.id.featuredAdsAdvertDetailFragment,
                        FeaturedAdsAdvertDetailsArgs(
                            data.id, data.defaultBid, advertLocation, advertName
                        )
                    )
                }
            }

            1 -> with(host) {
                navigate(
                    R.id.upgradeFragment,
                    UpgradeArgs(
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
            4 -> with(host) {
                val args = TimeRequest(TimeOption, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(args, null)
                sheet.show(this, "OnboardingBottomSheetTag")
            }

            else -> with(host) {
                // Every clickType other than 0 to 4 lands here, opening the same sheet with
                // DateOption instead of TimeOption.
                val args = TimeRequest(DateOption, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(args, null)
                sheet.show(this, "OnboardingBottomSheetTag")
            }
        }
    }
}
