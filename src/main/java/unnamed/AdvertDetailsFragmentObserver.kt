/*
 * Reacts to observed values on behalf of an AdvertDetailsFragment, with type choosing which family
 * of events the instance expects. Type 0 casts each value to ArgsContract and turns it into
 * navigation, snackbars, bottom sheets, rating prompts or a report event. Any other type casts to
 * OpenAction and forwards it to the fragment or its advert view model. The cast comes before the
 * match, so a value from the other family, or a null, throws instead of being ignored.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.ui.screen.PostAdvertActivity

class AdvertDetailsFragmentObserver(
    val fragment: AdvertDetailsFragment,
    val type: Int,
) : StateObserver2 {

    override fun onChanged(o: Any?) {
        // type is fixed at construction, so one instance only ever handles one of the two event
        // families.
        when (type) {
            0 -> when (val event = o as ArgsContract) {
                is AppRatingRequested -> fragment.appRating.maybeShowRatingDialog(
                    fragment.requireActivity() as BaseActivity,
                    false,
                    null,
                    fragment.messageViewModel,
                )

                is ErrorMessage3 -> {
                    // The typed message is cleared first, then the error is shown on the
                    // fragment's own coordinator layout; viewBinding!! throws if the fragment's
                    // view is already gone.
                    fragment.clearMessageInput()
                    SnackbarHelper.showSnackbar(fragment.viewBinding!!.coordinatorLayout, event.message, null, null, false)
                }

                is ArgsHolder13 -> {
                    val defaultTab = NavHostActivity.DEFAULT_TAB
                    DrawableUtils.openFragment(fragment, event.args, 1)
                }

                is ErrorMessage8 -> SnackbarHelper.showSnackbar(fragment.viewBinding!!.coordinatorLayout, event.message, null, null, false)
                is ArgsHolder -> fragment.navigate(R.id.upgradeFragment, event.args)
                is CloseRequested -> fragment.closeAdvert()
                is MessageBarRequested -> fragment.setMessageBarVisible(true)
                is ReportFolderRequested -> fragment.reportViewModel.eventChannel.emit(ReportFolderEvent(event.args))
                is OpenProfile -> {
                    // The profile destination gets the event's id, name and source together with
                    // this fragment's screenName.
                    fragment.navigate(R.id.profile_nav_graph, ConversationIntent(event.id, event.name, fragment.screenName, event.source))
                }

                is AdvertDescriptionRequested -> fragment.navigate(R.id.advertDescriptionFragment, event.args)
                is ArgsWrapper11 -> {
                    fragment.navigate(R.id.advertDetailsMapFragment, event.args)
                }

                is ArgumentsHolder -> {
                    // Each bottom sheet is given its arguments before show and is shown under a
                    // fixed tag string.
                    val sheet = SectionHost()
                    sheet.setArgs(event.args, null)
                    sheet.show(fragment, "AdvertDetailsOptionsBottomSheet")
                }

                is AdvertUnavailable -> {
                    // The snackbar view is looked up on the host activity, not on the fragment
                    // binding; if the activity has no view with this id, the snackbar is skipped
                    // and the advert is still closed.
                    fragment.requireActivity().findViewById<View?>(R.id.parentCoordinatorLayout)?.let { view ->
                        SnackbarHelper.showSnackbar(
                            view,
                            fragment.getString(R.string.advert_not_available),
                            null,
                            null,
                            false
                        )
                    }
                    // Runs after the snackbar has been requested, whether or not one was shown.
                    fragment.closeAdvert()
                }

                is DiscardMessageRequested -> {
                    val sheet = DiscardNewMessageDialog()
                    sheet.setArgs(event.userName, null)
                    sheet.show(fragment, "DiscardNewMessageDialog")
                }

                is MessageText -> AdvertText.showMessage(fragment.requireActivity(), event.message)
                is ArgsHolder12 -> fragment.navigate(R.id.myAdvertsListHostFragment, event.args)
                is ArgsWrapper17 -> fragment.navigate(R.id.standalonePlaceAdvertFragment, event.args)
                is ArgsHolder11 -> {
                    val sheet = PanelHost()
                    sheet.setArgs(event.args, SheetOptions(false))
                    sheet.show(fragment, "BasicProfileBottomSheet")
                }

                is ArgumentsWrapper -> {
                    val sheet = PermissionsBottomSheet()
                    sheet.setArgs(event.args, null)
                    sheet.show(fragment, "PermissionsBottomSheet")
                }

                is AppRatingOpenedRequested -> fragment.appRating.maybeShowRatingDialog(
                    fragment.requireActivity() as BaseActivity,
                    false,
                    null,
                    fragment.messageViewModel,
                )

                is OpenDetailsGraph -> {
                    fragment.navigate(R.id.advert_details_nav_graph, event.args)
                }
            }
            else -> when (val action = o as OpenAction) {
                is ClearMessageRequested -> fragment.clearMessageInput()
                is HideAdvertRequested -> fragment.advertViewModel.hideAdvert(action.advertId)
                is PostAdvertRequested -> {
                    val defaultValue = PostAdvertActivity.DEFAULT_VALUE
                    // Builds an intent for a room-wanted draft and launches it through
                    // photoPickerLauncher, so the result is delivered to the callback that
                    // launcher was registered with.
                    val intent: Intent = PostAdvertIntentFactory.create(TypeHolder(
                        RoomWantedDraftType()), fragment)
                    fragment.photoPickerLauncher.launch(intent)
                }

                is OpenMyAdverts -> fragment.advertViewModel.getMyAdverts(action.args)
                is RefreshRequested -> fragment.advertViewModel.refresh()
            }
        }
    }
}
