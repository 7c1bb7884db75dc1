/*
 * One listener class serves several buttons of a featured-ads account fragment, and actionType
 * picks the behaviour. Type 0 navigates to the upgrade screen, 1 acts on the list item bound to
 * the clicked view, and 2 refreshes. Type 3 and every other value open an onboarding sheet, each
 * with a different mode. Type 1 reads the fragment's adapter, pending action, view model
 * controller and selection, so it must not fire before the adapter is set.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.OptionItem

class OptionClickListener(
    val owner: FeaturedAdsAccountFragment,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Type 0 opens the upgrade screen with UpgradeOrigin as its origin.
                val fragment = owner
                fragment.navigate(R.id.upgradeFragment, UpgradeArgs(UpgradeOrigin))
            }
            1 -> {
                val fragment = owner
                // A null adapter throws here, so a type 1 click before the adapter exists fails
                // instead of being ignored.
                fragment.adapter
                    ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
                // The item bound to the clicked view decides the action, and item types not
                // matched below do nothing.
                val item = AdapterItems.fromView(view)
                when (item) {
                    is InputButton -> {
                        val input = item
                        fragment.pendingAction = null
                        // Only the campaign status input opens a sheet. The two options mirror
                        // input.activated, so exactly one of them is checked.
                        if (input.itemId == ActionIds.campaignStatus) {
                            val options = listOf(
                                OptionItem(com.ralletix.model.business.OptionId.FeaturedAdsCampaignStatus.Activated, fragment.getString(R.string.activated), input.activated),
                                OptionItem(InactiveOption, fragment.getString(R.string.deactivated), !input.activated)
                            )
                            val filterGroup = com.ralletix.model.business.options.OptionsBottomSheetRequest(fragment.getString(R.string.campaign_status), options, com.ralletix.model.business.OptionCategory.FadsAccountStatus, false)
                            // Shows the options sheet under the tag OptionsBottomSheet.
                            KeyListFragment2().apply { setArgs(filterGroup, null) }.show(fragment, "OptionsBottomSheet")
                        }
                    }
                    is ButtonItem2 -> if(item.itemId == ActionIds.runAction) {
                        // The run action launches a task on the view model's controller and,
                        // unlike the other list actions, leaves pendingAction as it is.
                        val controller = fragment.featuredAdsViewModel.controller
                        controller.launchTask(task = ControllerTask(controller, null, 3), onResult = ResultCallback4(23))
                    } else if(item.itemId == ActionIds.clearAction) {
                        // The clear action drops the pending action and resets the controller's
                        // selection to NoSelection.
                        fragment.pendingAction = null
                        fragment.featuredAdsViewModel.controller.selection.value = NoSelection
                    }
                    is ActionButton2 -> {
                        val button = item
                        fragment.pendingAction = null
                        // The seven stat options each open their own stats tab, feature ids open
                        // info sheets, and an id that matches none does nothing.
                        if (button.itemId == ViewsOption) {
                            fragment.navigateToStats(FirstStatsTab)
                        } else if (button.itemId == ClicksOption) {
                            fragment.navigateToStats(SecondStatsTab)
                        } else if (button.itemId == EnquiriesOption) {
                            fragment.navigateToStats(ThirdStatsTab)
                        } else if (button.itemId == SavesOption) {
                            fragment.navigateToStats(FourthStatsTab)
                        } else if (button.itemId == ShareOption) {
                            fragment.navigateToStats(FifthStatsTab)
                        } else if (button.itemId == ImpressionsOption) {
                            fragment.navigateToStats(SixthStatsTab)
                        } else if (button.itemId == ReachOption) {
                            fragment.navigateToStats(SeventhStatsTab)
                        } else if (button.itemId == FeatureIds.profile) {
                            fragment.showInfoSheet(ProfileScreen)
                        } else if (button.itemId == FeatureIds.replies) {
                            fragment.showInfoSheet(RepliesScreen)
                        } else if (button.itemId == FeatureIds.settings) {
                            fragment.showInfoSheet(SettingsScreen)
                        } else if (button.itemId == FeatureIds.billing) {
                            fragment.showInfoSheet(BillingScreen)
                        } else if (button.itemId == FeatureIds.help) {
                            fragment.showInfoSheet(HelpScreen)
                        } else if (button.itemId == FeatureIds.contact) {
                            fragment.showInfoSheet(ContactScreen)
                        } else if (button.itemId == FeatureIds.about) {
                            fragment.showInfoSheet(AboutScreen)
                        } else if (button.itemId == FeatureIds.support) {
                            // Support alone opens a separate contact bottom sheet instead of an
                            // info sheet.
                            ContactBottomSheetFragment().show(fragment, "SupportBottomSheet")
                        }
                    }

                    else -> {}
                }
            }
            // Type 3 opens onboarding in TimeOption mode; the final branch is the same but uses
            // DateOption.
            3 -> {
                val fragment = owner
                val args = ModePair(TimeOption, null)
                OnboardingBottomSheet().apply { setArgs(args, null) }.show(fragment, "OnboardingBottomSheetTag")
            }
            2 -> {
                val fragment = owner
                // Type 2 only asks the fragment to refresh.
                fragment.refresh()
            }
            else -> {
                // Any action type outside 0 to 3 ends up here.
                val fragment = owner
                val args = ModePair(DateOption, null)
                OnboardingBottomSheet().apply { setArgs(args, null) }.show(fragment, "OnboardingBottomSheetTag")
            }
        }
    }
}
