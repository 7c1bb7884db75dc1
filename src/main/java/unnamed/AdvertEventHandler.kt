/*
 * Feeds values from several observed streams into ManageAdvertFragment, and caseIndex picks the
 * stream, so one class serves five kinds of observer. Index 0 matches save-search events against
 * the current draft and launches work on the view model's draftHost. Index 1 turns screen events
 * into navigation or a launched job. Index 2 renders a loaded advert into the binding and wires
 * the section click listeners. Index 3 runs one-off effects such as snackbars, bottom sheets and
 * navigation, and any other index shows the share highlight, whose text depends on the
 * isAdvertOffered flag that index 2 writes.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.ralletix.spareroomuk.R
import com.ralletix.ui.manageAdvert.ManageAdvertFragment
import com.ralletix.ui.screen.PostAdvertActivity
import com.ralletix.ui.widget.TextView

/**
 * Holds the fragment and a fixed branch index. Each instance must be registered on a source whose
 * values match that branch's cast, because a value of another type makes onChanged throw
 * ClassCastException.
 */
class AdvertEventHandler(val fragment: ManageAdvertFragment, val caseIndex: Int) :
    StateObserver2 {
    override fun onChanged(t: Any?) {
        val e = fragment
        when (caseIndex) {
            0 -> {
                // The type argument is erased, so this cast checks only that the value is a
                // LimitedSource, not what it holds.
                val events = t as LimitedSource<SaveSearchEvent>
                val host = e.getViewModel().draftHost
                val token = host.currentState
                // When the host has no current state, the events are dropped and nothing is
                // launched.
                if (token != null) {
                    // matchDraft chooses an event from the source by the draft's content; a null
                    // result leaves the host untouched.
                    val event = BaseViewModel.matchDraft(events, token.content)
                    if (event != null) {
                        // reset runs before launch, so the new job starts after the host is reset
                        // and receives both the matched event and the host.
                        host.reset()
                        host.launch(DispatchingSuspendLambda(event, host, null, 13))
                    }
                }
                return
            }
            1 -> {
                val event = t as ScreenArgs
                // Only these two event types act; any other ScreenArgs value falls through the
                // when and is ignored.
                when (event) {
                    is ScreenArgsHolder3 -> e.navigate(R.id.boostsFragment, event.args)
                    is ScreenMessage8 -> {
                        val host = e.getViewModel().draftHost
                        // Launches on the same draftHost that case 0 uses.
                        host.launch(ManageAdvertSuspendLambda(host, null, 16))
                    }
                }
                return
            }
            2 -> {
                val state = t as AdvertLoadedState
                val binding = e.binding as ManageAdvertBinding
                // The progress bar is hidden before the state is inspected, so it disappears on
                // both success and failure.
                ViewUtils3.hideViews(binding.progressBar)
                when (state) {
                    is AdvertLoadedStateSuccess -> {
                        // When this check fails, a success state changes nothing beyond hiding the
                        // progress bar, and contentView is not shown.
                        if (e.isSignedInAndLoaded()) {
                            val binding2 = e.binding as ManageAdvertBinding
                            ViewUtils3.showViews(binding2.contentView)
                            val viewModel = e.advertViewModel.value
                            val event = UpdateAdvert(state.advert)
                            // Sends the loaded advert to the store of advertViewModel as an
                            // UpdateAdvert action.
                            viewModel.store.dispatch(event)
                            // Stored on the fragment; the share highlight in the last branch reads
                            // it to choose between the offered and wanted description.
                            e.isAdvertOffered = state.advert is AdvertDetails
                            val binding3 = e.binding as ManageAdvertBinding
                            (binding3.sectionPreview.title as TextView).setText(e.getString(R.string.preview_advert))
                            val binding4 = e.binding as ManageAdvertBinding
                            (binding4.sectionPreview.icon as ImageView).setImageResource(R.drawable.ic_reveal)
                            // Each section gets a ManageAdvertClickListener with its own index,
                            // and indexes 0 through 10 each appear exactly once in this file, so a
                            // new listener needs an unused index.
                            val binding5 = e.binding as ManageAdvertBinding
                            (binding5.sectionPreview.root as LinearLayout).setOnClickListener(
                                ManageAdvertClickListener(e, 7),
                            )
                            val binding6 = e.binding as ManageAdvertBinding
                            (binding6.sectionUpgrade.title as TextView).setText(e.getString(R.string.upgrade))
                            val binding7 = e.binding as ManageAdvertBinding
                            (binding7.sectionUpgrade.icon as ImageView).setImageResource(R.drawable.ic_upgrade)
                            val binding8 = e.binding as ManageAdvertBinding
                            (binding8.sectionUpgrade.root as LinearLayout).setOnClickListener(
                                ManageAdvertClickListener(e, 6),
                            )
                            val binding9 = e.binding as ManageAdvertBinding
                            (binding9.sectionPhotos.title as TextView).setText(e.getString(R.string.photos))
                            val binding10 = e.binding as ManageAdvertBinding
                            (binding10.sectionPhotos.icon as ImageView).setImageResource(R.drawable.ic_photos)
                            val binding11 = e.binding as ManageAdvertBinding
                            (binding11.sectionPhotos.root as LinearLayout).setOnClickListener(
                                ManageAdvertClickListener(e, 5),
                            )
                            val binding12 = e.binding as ManageAdvertBinding
                            val section = binding12.btnBoost
                            // The boost row gets its title, icon and listener and becomes visible
                            // only when showBoost is true; otherwise it is set to GONE.
                            if (state.showBoost) {
                                (section.title as TextView).setText(e.getString(R.string.boost))
                                (section.icon as ImageView).setImageResource(R.drawable.ic_launch_tinted)
                                (section.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 2),
                                )
                                (section.root as LinearLayout).visibility = View.VISIBLE
                            } else {
                                (section.root as LinearLayout).visibility = View.GONE
                            }
                            val binding13 = e.binding as ManageAdvertBinding
                            (binding13.sectionShare.title as TextView).setText(e.getString(R.string.share))
                            val binding14 = e.binding as ManageAdvertBinding
                            (binding14.sectionShare.icon as ImageView).setImageResource(R.drawable.ic_share)
                            val binding15 = e.binding as ManageAdvertBinding
                            (binding15.sectionShare.root as LinearLayout).setOnClickListener(
                                ManageAdvertClickListener(e, 0),
                            )
                            // Both past-week rows receive the same label; pastWeekThree gets no
                            // title here, only a value further down.
                            val binding16 = e.binding as ManageAdvertBinding
                            (binding16.pastWeekOne.title as TextView).setText(e.getString(R.string.fragment_my_ad_past_week))
                            val binding17 = e.binding as ManageAdvertBinding
                            (binding17.pastWeekTwo.title as TextView).setText(e.getString(R.string.fragment_my_ad_past_week))
                            val binding18 = e.binding as ManageAdvertBinding
                            (binding18.sectionEdit.title as TextView).setText(R.string.edit_ad)
                            // Visibility of the video row follows showVideo, but its title and
                            // icon are set in either case.
                            val binding19 = e.binding as ManageAdvertBinding
                            (binding19.sectionVideo.root as LinearLayout).visibility = if (state.showVideo) View.VISIBLE else View.GONE
                            val binding20 = e.binding as ManageAdvertBinding
                            (binding20.sectionVideo.title as TextView).setText(e.getString(R.string.video))
                            val binding21 = e.binding as ManageAdvertBinding
                            (binding21.sectionRenew.title as TextView).setText(e.getString(R.string.renew_ad))
                            val binding22 = e.binding as ManageAdvertBinding
                            (binding22.sectionEdit.icon as ImageView).setImageResource(R.drawable.ic_edit)
                            val binding23 = e.binding as ManageAdvertBinding
                            (binding23.sectionVideo.icon as ImageView).setImageResource(R.drawable.ic_video_outline)
                            val binding24 = e.binding as ManageAdvertBinding
                            (binding24.sectionRenew.icon as ImageView).setImageResource(R.drawable.ic_renew)
                            // Only the activate icon is fixed here; the title and listener of that
                            // row depend on the status checked below.
                            val binding25 = e.binding as ManageAdvertBinding
                            (binding25.sectionActivate.icon as ImageView).setImageResource(R.drawable.ic_activate)
                            val status = state.advert.getStatus()
                            // Status strings are compared exactly: "Pending" gives the pending
                            // text on grey, "Live" the active text on green, and any other value
                            // the deactivated text on red-orange.
                            when (status) {
                                "Pending" -> {
                                    val binding26 = e.binding as ManageAdvertBinding
                                    binding26.statusLabel.setBackgroundResource(R.color.dust_grey_to_tower_grey)
                                    val binding27 = e.binding as ManageAdvertBinding
                                    binding27.statusLabel.text = e.getString(R.string.pending)
                                }
                                "Live" -> {
                                    val binding28 = e.binding as ManageAdvertBinding
                                    binding28.statusLabel.setBackgroundResource(R.color.jade_to_spring_green)
                                    val binding29 = e.binding as ManageAdvertBinding
                                    binding29.statusLabel.text = e.getString(R.string.active)
                                }
                                else -> {
                                    val binding30 = e.binding as ManageAdvertBinding
                                    binding30.statusLabel.setBackgroundResource(R.color.torch_red_to_sunset_orange)
                                    val binding31 = e.binding as ManageAdvertBinding
                                    binding31.statusLabel.text = e.getString(R.string.deactivated)
                                }
                            }
                            // Live and Pending adverts offer deactivation through listener 3 and
                            // log DeactivateShown each time a success state is rendered; every
                            // other status offers activation through listener 4 and logs nothing.
                            if (StringExtensions.isEqualTo("Live", state.advert.getStatus()) || StringExtensions.isEqualTo("Pending", state.advert.getStatus())) {
                                val binding32 = e.binding as ManageAdvertBinding
                                (binding32.sectionActivate.title as TextView).setText(e.getString(R.string.deactivate_ad))
                                val binding33 = e.binding as ManageAdvertBinding
                                (binding33.sectionActivate.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 3),
                                )
                                val viewModel2 = e.advertAnalyticsViewModel.value
                                val event2 = AnalyticsEvent.DeactivateShown
                                viewModel2.tracker.track(event2)
                            } else {
                                val binding34 = e.binding as ManageAdvertBinding
                                (binding34.sectionActivate.title as TextView).setText(e.getString(R.string.activate_ad))
                                val binding35 = e.binding as ManageAdvertBinding
                                (binding35.sectionActivate.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 4),
                                )
                            }
                            val ownerFb = state.upgradeInfo
                            // A missing upgradeInfo shows a long toast asking the user to log in
                            // and closes the screen, leaving the details and the upgrade button
                            // unset; the stats block below still runs.
                            if (ownerFb == null) {
                                val msg = ResourceUtils.getString(AppContextProvider.context(), R.string.please_log_in)
                                Toast.makeText(AppContextProvider.context(), msg, Toast.LENGTH_LONG).show()
                                e.closeScreen()
                            } else {
                                val binding36 = e.binding as ManageAdvertBinding
                                binding36.details.priceValue.text = e.formatPrice(state.advert.getStartDate())
                                val binding37 = e.binding as ManageAdvertBinding
                                binding37.details.rentValue.text = e.formatPrice(state.advert.getEndDate())
                                val binding38 = e.binding as ManageAdvertBinding
                                binding38.details.addressValue.text = state.address
                                // An empty upgrade name shows a fixed default string; otherwise
                                // upgradedSectionBuilder builds the text from the whole
                                // upgradeInfo.
                                if (ownerFb.upgradeName().isEmpty()) {
                                    val binding39 = e.binding as ManageAdvertBinding
                                    binding39.details.upgradeValue.setText(e.getString(R.string.fragment_myAds_tvUpgradeValue))
                                } else {
                                    val binding40 = e.binding as ManageAdvertBinding
                                    binding40.details.upgradeValue.text = e.upgradedSectionBuilder.build(ownerFb)
                                }
                                // Upgraded adverts get the upgraded label on green and others the
                                // upgrade-now label on orange; listener 1 is attached in both
                                // cases.
                                if (ownerFb.isUpgraded()) {
                                    val binding41 = e.binding as ManageAdvertBinding
                                    binding41.upgradeButton.text = e.getString(R.string.upgraded)
                                    val binding42 = e.binding as ManageAdvertBinding
                                    binding42.upgradeButton.setBackgroundResource(R.color.jade_to_spring_green)
                                } else {
                                    val binding43 = e.binding as ManageAdvertBinding
                                    binding43.upgradeButton.text = e.getString(R.string.myAdActivity_upgradeNow)
                                    val binding44 = e.binding as ManageAdvertBinding
                                    binding44.upgradeButton.setBackgroundResource(R.color.pizzaz_to_carrot_orange)
                                }
                                val binding45 = e.binding as ManageAdvertBinding
                                binding45.upgradeButton.setOnClickListener(
                                    ManageAdvertClickListener(e, 1),
                                )
                            }
                            // Checked again before the stats are filled and edit, video and renew
                            // are wired. The stats map first to header, second to pastWeekOne,
                            // third to pastWeekThree and fourth to pastWeekTwo, so the order of
                            // state.stats must follow this layout.
                            if (e.isSignedInAndLoaded()) {
                                val binding46 = e.binding as ManageAdvertBinding
                                (binding46.header.value as TextView).text = state.stats.first
                                val binding47 = e.binding as ManageAdvertBinding
                                (binding47.pastWeekOne.value as TextView).text = state.stats.second
                                val binding48 = e.binding as ManageAdvertBinding
                                (binding48.pastWeekThree.value as TextView).text = state.stats.third
                                val binding49 = e.binding as ManageAdvertBinding
                                (binding49.pastWeekTwo.value as TextView).text = state.stats.fourth
                                val binding50 = e.binding as ManageAdvertBinding
                                (binding50.sectionEdit.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 8),
                                )
                                val binding51 = e.binding as ManageAdvertBinding
                                (binding51.sectionVideo.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 9),
                                )
                                val binding52 = e.binding as ManageAdvertBinding
                                (binding52.sectionRenew.root as LinearLayout).setOnClickListener(
                                    ManageAdvertClickListener(e, 10),
                                )
                            }
                        }
                    }
                    else -> {
                        // Every state other than AdvertLoadedStateSuccess counts as a load
                        // failure: a long toast is shown and the screen is closed.
                        val msg = ResourceUtils.getString(AppContextProvider.context(), R.string.advert_failed_to_load)
                        Toast.makeText(AppContextProvider.context(), msg, Toast.LENGTH_LONG).show()
                        e.closeScreen()
                    }
                }
                return
            }
            3 -> {
                val state = t as AdvertLoadedState
                val binding = e.binding as ManageAdvertBinding
                ViewUtils3.hideViews(binding.progressBar)
                // Unlike case 2, nothing here renders persistent content; each state triggers a
                // single effect, and unknown states fall to the empty else.
                when (state) {
                    is ShareState -> {
                        val message = state.message
                        val binding2 = e.binding as ManageAdvertBinding
                        SnackbarHelper.showSnackbar(binding2.root, message)
                    }
                    is AdvertDeactivatedState -> {
                        val advert = state.advert
                        val message = e.getString(R.string.advert_deactivated)
                        val binding3 = e.binding as ManageAdvertBinding
                        SnackbarHelper.showSnackbar(binding3.root, message)
                        // The date for the rating prompt is the local date of the advert's end
                        // date. It is null when either the end date or its dateTime is missing.
                        val dateCreated = advert.getEndDate()
                        val date = if (dateCreated != null) {
                            val zonedDateTime = dateCreated.dateTime
                            if (zonedDateTime != null) zonedDateTime.toLocalDate() else null
                        } else {
                            null
                        }
                        val calculator = e.appRating
                        // maybeShow receives the host activity, the flag true, that date and the
                        // current rating config value.
                        calculator.maybeShow(e.hostActivity, true, date, e.ratingConfig.value)
                    }
                    is ErrorMessage7 -> {
                        // The sheet is titled with the info string and shows the state's own
                        // message as its body.
                        val messageError = MessageError(e.getString(R.string.info), state.message)
                        val bottomSheet = InfoBottomSheet()
                        bottomSheet.setSheetArgs(InfoSheetArgs(messageError), null)
                        // Both info sheets use the "InfoBottomSheet" tag; only their content
                        // differs.
                        bottomSheet.show(e, "InfoBottomSheet")
                    }
                    is ErrorMessage8 -> {
                        val infoContent = InfoContent.Default
                        val bottomSheet2 = InfoBottomSheet()
                        bottomSheet2.setSheetArgs(InfoSheetArgs(infoContent), null)
                        bottomSheet2.show(e, "InfoBottomSheet")
                    }
                    is ExtraListingsState -> {
                        val extraListingsData = state.args
                        val extraListingsSheet = ExtraListingsSheet()
                        // This sheet receives MapsItemAction(false) as its second argument, where
                        // the other sheets receive null.
                        extraListingsSheet.setSheetArgs(extraListingsData, MapsItemAction(false))
                        extraListingsSheet.show(e, "ExtraListingsSheet")
                    }
                    is ArgsContainer -> {
                        val boostsData = state.args
                        val boostsSheet = BoostsSheet()
                        boostsSheet.setSheetArgs(boostsData, null)
                        boostsSheet.show(e, "BoostsSheet")
                    }
                    is ArgsWrapper14 -> {
                        val detailsArgs = state.args
                        e.navigate(R.id.advert_details_nav_graph, detailsArgs)
                    }
                    is ArgsWrapper10 -> {
                        val postAdInfo = state.args
                        e.navigate(R.id.managePhotosFragment, postAdInfo)
                    }
                    is ScreenArgsHolder2 -> {
                        val postAdInfo2 = state.args
                        e.navigate(R.id.manageVideoFragment, postAdInfo2)
                    }
                    is UpgradeNavigationState -> {
                        val upgradeArgs = state.args
                        e.navigate(R.id.upgradeFragment, upgradeArgs)
                    }
                    is PostAdvertNavigationState -> {
                        val postAdvertArgs = state.args
                        // The args travel as the "args" extra, and request code 1 identifies the
                        // result when PostAdvertActivity finishes and reports back to the
                        // fragment.
                        val intent = Intent(e.requireActivity(), PostAdvertActivity::class.java)
                        intent.putExtra("args", postAdvertArgs)
                        e.startActivityForResult(intent, 1)
                    }
                    is AdvertLoadedStateUnused -> {
                        val binding4 = e.binding as ManageAdvertBinding
                        // Shows again the progress bar that was hidden at the top of this case.
                        ViewUtils3.showViews(binding4.progressBar)
                    }
                    else -> {}
                }
                return
            }
            else -> {
                // Reached for every caseIndex other than 0 to 3.
                val event = t as SaveSearchEvent
                val parentActivity = e
                // Only ShareClickedEvent acts; other SaveSearchEvent values are ignored.
                if (event is ShareClickedEvent) {
                    val context = parentActivity.hostActivity
                    val binding5 = parentActivity.binding as ManageAdvertBinding
                    val anchor = binding5.sectionShare.root as LinearLayout
                    // Written by case 2 on a successful load; until then the fragment's initial
                    // value decides which description is used.
                    val isOffered = parentActivity.isAdvertOffered
                    // Dismissal is reported through a ListState that wraps FragmentCallback with
                    // index 20 on the same fragment.
                    val onDismiss = ListState(FragmentCallback(20, parentActivity))
                    val description = if (isOffered) R.string.share_advert_highlight_desc_offered else R.string.share_advert_highlight_desc_wanted
                    // The returned highlight is kept on the fragment and replaces any earlier
                    // reference.
                    parentActivity.shareHighlight = SaveSearchHighlightFactory.show(
                        context,
                        anchor,
                        ResourceUtils.getString(context, R.string.spread_the_word),
                        ResourceUtils.getString(context, description),
                        onDismiss,
                    )
                }
                return
            }
        }
    }
}
