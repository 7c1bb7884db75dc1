/*
 * One click listener for the featured ads advert details fragment, where `kind` chooses the
 * action: 0 reloads the advert, 1 handles clicks on adapter rows, 2 and 3 open the onboarding
 * bottom sheet with a time or date request, and any other value navigates to the upgrade screen.
 * For rows, the clicked view is mapped back to its list item, and the item's type and id choose
 * between an options bottom sheet, a request launched on the details controller, a ranking bottom
 * sheet, or a stats tab.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.fads.FeaturedAdsAdvertDetailsFragment
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.fads.RankingBottomSheetRequest

class FeaturedAdsClickListener(val fragment: FeaturedAdsAdvertDetailsFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.loadAdvert()
            1 -> {
                val screen = fragment
                // A null view throws here, before any work is done.
                view!!
                screen.javaClass
                screen.setRefreshing(null)
                // Fails fast when the lateinit adapter has not been set up yet
                screen.adapter
                // Maps the clicked view back to its list item; an item that matches no case below
                // is ignored.
                val item = AdapterItems.itemFor(view)
                if (item is InputButton) {
                    // Builds a two-option sheet in which exactly one of Activated and Deactivated
                    // is selected, based on item.activated.
                    if (item.itemId == ItemId.FEATURE_STATUS) {
                        val activatedKind = ActivatedOption
                        val activatedLabel = screen.getString(R.string.activated)
                        val activated = item.activated
                        val isActivated = activated
                        val activatedOption = OptionItem(activatedKind, activatedLabel, activated)
                        val options = arrayOfNulls<OptionItem>(2)
                        options[0] = activatedOption
                        val deactivatedKind = DeactivatedOption
                        val deactivatedLabel = screen.getString(R.string.deactivated)
                        options[1] = OptionItem(deactivatedKind, deactivatedLabel, !isActivated)
                        // Both array slots are filled, so the list always has two options.
                        val list = listOfNotNull(*options)
                        val title = screen.getString(R.string.feature_status)
                        val sheetType = com.ralletix.model.business.OptionCategory.FadsAdvertStatus
                        val args = com.ralletix.model.business.options.OptionsBottomSheetRequest(title, list, sheetType, false)
                        val sheet = KeyListFragment2()
                        sheet.putArgs(args, null)
                        sheet.show(screen, "OptionsBottomSheet")
                    }
                } else if (item is ButtonItem2) {
                    if (item.itemId == ItemId.ACTION_BUTTON) {
                        val controller = screen.advertDetailsViewModel.controller
                        controller.javaClass
                        // Starts the controller's request through BaseViewModel2, with a
                        // FailureHandler for the error path.
                        BaseViewModel2.launchRequest(controller, null, MultiSuspendContinuation(controller, null, 2), FailureHandler(14), 1)
                    }
                } else if (item is InputLayoutCheckbox) {
                    if (item.itemId == ItemId.CHECKBOX) {
                        val controller = screen.advertDetailsViewModel.controller
                        controller.javaClass
                        BaseViewModel2.launchRequest(controller, null, SuspendAction(controller, null, 12), FailureHandler(16), 1)
                    }
                } else if (item is ActionButton4) {
                    val content = item.content
                    if (content is RankingEntryItem) {
                        val ranking = content.ranking
                        val advert = screen.advertDetailsViewModel.controller.advert
                        // The ranking sheet needs both the advert and its details; if either is
                        // null, the click does nothing.
                        if (advert != null) {
                            val details = advert.details()
                            if (details != null) {
                                val request = RankingBottomSheetRequest(ranking, details)
                                val sheet = com.ralletix.ui.RankingBottomSheet()
                                sheet.putArgs(request, null)
                                sheet.show(screen, "RankingBottomSheet")
                            }
                        }
                    } else if (content is ImpressionsRowId) {
                        // Each stats row type opens the stats screen on its own tab; other content
                        // types are ignored.
                        screen.navigateToStats(BoostsStats)
                    } else if (content is ViewsItem) {
                        screen.navigateToStats(ViewsStats)
                    } else if (content is EnquiriesItem) {
                        screen.navigateToStats(EnquiriesStats)
                    } else if (content is SavesItem) {
                        screen.navigateToStats(SavesStats)
                    } else if (content is ExposureItem) {
                        screen.navigateToStats(FifthStatsTab)
                    } else if (content is RankingItem) {
                        screen.navigateToStats(StatsRanking)
                    } else if (content is PriceItem) {
                        screen.navigateToStats(StatsPrice)
                    }
                }
            }
            2 -> {
                val screen = fragment
                screen.javaClass
                // Kinds 2 and 3 differ only in the option passed to TimeRequest; both show the
                // sheet under the same tag.
                val option = TimeOption
                val request = TimeRequest(option, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(request, null)
                sheet.show(screen, "OnboardingBottomSheetTag")
            }
            3 -> {
                val screen = fragment
                screen.javaClass
                val option = DateOption
                val request = TimeRequest(option, null)
                val sheet = OnboardingBottomSheet()
                sheet.putArgs(request, null)
                sheet.show(screen, "OnboardingBottomSheetTag")
            }
            else -> {
                val screen = fragment
                screen.javaClass
                val origin = UpgradeOrigin
                screen.navigate(R.id.upgradeFragment, UpgradeArgs(origin))
            }
        }
    }
}
