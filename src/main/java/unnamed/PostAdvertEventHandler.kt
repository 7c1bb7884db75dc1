/*
 * Routes events to a MyAdvertsFragment by the branch fixed at construction. Branch 0 draws listing
 * loads and errors into the list, info view, progress bar and FAB. Branch 1 opens an advert
 * screen, a sheet or a message. Branch 2 passes ListingsChanged to the view model, and any other
 * branch passes an UpdateAdvert's target to it. Each branch casts its input to the type it
 * expects, so an instance must receive only its matching stream, and all view work needs
 * fragment.binding to be non-null.
 */
package unnamed

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.CircularProgressBar
import com.ralletix.ui.widget.InfoView

class PostAdvertEventHandler(
    @JvmField val fragment: MyAdvertsFragment,
    @JvmField val branch: Int,
) : EventConsumer<Any?> {
    override fun accept(o: Any?) {
        when (branch) {
            0 -> {
                val event = o as AdvertsEvent
                // A refreshed ListingsLoaded only refills the info view with the bare listings
                // header and shows it; the list, spinner and FAB are left untouched. Every other
                // event stops the pull-to-refresh spinner, hides the info view and clears the
                // bottom progress bar before being handled by type.
                if (event is ListingsLoaded && event.refreshed) {
                    val binding = fragment.binding!! as MyAdvertsBinding
                    val newItems = fragment.getListingsHeader(null)
                    val infoView: InfoView = binding.infoView
                    infoView.addItems(newItems)
                    infoView.show()
                } else {
                    (fragment.binding!! as MyAdvertsBinding).swipeRefreshLayout.isRefreshing = false
                    (fragment.binding!! as MyAdvertsBinding).infoView.hide()
                    (fragment.binding!! as MyAdvertsBinding).infoView.hide()
                    val progressBar: CircularProgressBar =
                        (fragment.binding!! as MyAdvertsBinding).myAdvertsBottomProgressBar
                    if (progressBar.isDisplayed()) {
                        val binding = fragment.binding!! as MyAdvertsBinding
                        // The slide-out animation is set on the bar before hide is called, and
                        // only when the bar is currently displayed.
                        val animation: Animation = AnimationUtils.loadAnimation(
                            fragment.requireActivity(),
                            R.anim.slide_out_to_bottom,
                        )
                        binding.myAdvertsBottomProgressBar.animation = animation
                        (fragment.binding!! as MyAdvertsBinding).myAdvertsBottomProgressBar.hide()
                    }
                    when (event) {
                        is ListingsLoaded -> {
                            // Rooms mode shows loggedInData and any other mode shows
                            // loggedOutData.
                            val listings = if (fragment.isRooms) event.loggedInData else event.loggedOutData
                            val hasListings = event.hasListings
                            val layout: SwipeRefreshLayout =
                                (fragment.binding!! as MyAdvertsBinding).swipeRefreshLayout
                            layout.show()
                            fragment.myAdvertsListAdapter.submitList(
                                listings,
                                CommitCallback(fragment, 20, hasListings),
                            )

                            // With no adverts, the info view shows a post-advert prompt whose
                            // button runs MyAdvertsAction branch 0, and the FAB expands. With
                            // adverts in rooms mode the FAB collapses; with adverts outside rooms
                            // mode the FAB is left as it is.
                            if (fragment.myAdvertsListAdapter.advertCount <= 0) {
                                // The prompt text depends on the mode and has the app name filled
                                // into its format string.
                                val title = if (fragment.isRooms) {
                                    fragment.getString(
                                        R.string.let_users_know_about_rooms,
                                        fragment.getString(R.string.app_name),
                                    )
                                } else {
                                    fragment.getString(
                                        R.string.let_users_know_about_search,
                                        fragment.getString(R.string.app_name),
                                    )
                                }

                                val trackingTitle = fragment.getString(R.string.post_advert)
                                val buttonText = fragment.getString(R.string.post_ad)
                                // Arguments are positional: the post_advert string fills the first
                                // slot and the formatted prompt the second, matching the error
                                // path's title, message, image, button order.
                                val infoItemInfo = InfoItemInfo(
                                    trackingTitle,
                                    title,
                                    R.drawable.ic_list,
                                    buttonText,
                                )
                                val binding = fragment.binding!! as MyAdvertsBinding
                                val action = MyAdvertsAction(fragment, 0)
                                val infoView: InfoView = binding.infoView
                                infoView.actionConfig.onActionClick = action
                                infoView.addItems(fragment.getListingsHeader(infoItemInfo))
                                infoView.show()

                                fragment.createAdInfoEmpty()
                                (fragment.binding!! as MyAdvertsBinding).fab.expand(true)
                            } else if (fragment.isRooms) {
                                (fragment.binding!! as MyAdvertsBinding).fab.collapse(true)
                            }
                        }

                        is ErrorEvent -> {
                            // If adverts are already listed, a failed load only shows a message
                            // and the list stays. An OfflineException shows no_connection, a
                            // NotLoggedInException shows please_log_in, and any other cause shows
                            // failed_to_load_adverts.
                            if (fragment.myAdvertsListAdapter.advertCount > 0) {
                                val cause = event.cause
                                fragment.showMessage(
                                    fragment.getString(
                                        when (cause) {
                                            is OfflineException -> R.string.no_connection
                                            is NotLoggedInException -> R.string.please_log_in
                                            else -> R.string.failed_to_load_adverts
                                        },
                                    ),
                                )
                            } else {
                                // With nothing listed, the error replaces the content.
                                // errorTranslator builds the title, message and image from the
                                // cause and the my_ads_error text, and the retry button runs
                                // MyAdvertsAction branch 3.
                                fragment.createAdInfoEmpty()
                                val cause = event.cause
                                val errorState = fragment.errorTranslator.toErrorState(
                                    cause,
                                    fragment.getString(R.string.my_ads_error),
                                )
                                val retry = fragment.getString(R.string.retry)
                                val infoItemInfo = InfoItemInfo(
                                    errorState.title,
                                    errorState.message,
                                    errorState.image,
                                    retry,
                                )
                                val binding = fragment.binding!! as MyAdvertsBinding
                                val action = MyAdvertsAction(fragment, 3)
                                val infoView: InfoView = binding.infoView
                                infoView.actionConfig.onActionClick = action
                                infoView.addItems(fragment.getListingsHeader(infoItemInfo))
                                infoView.show()
                            }
                        }
                    }
                }
            }

            1 -> {
                when (val event = o as AdvertsEvent) {
                    is OpenAdvertEvent -> {
                        // Launched through the fragment's intentLauncher rather than
                        // startActivity.
                        val intent: Intent = PostAdvertIntentFactory.createIntent(
                            event.target,
                            fragment,
                        )
                        fragment.intentLauncher.launch(intent)
                    }

                    is LandingSheetEvent -> {
                        val args = event.target
                        // Each sheet is bound to its arguments before show and added under a fixed
                        // tag; the extra listings sheet also gets IsSuccess(false).
                        val sheet: BaseSheet = Advert2()
                        sheet.bind(args, null)
                        sheet.show(fragment, "PostAdvertLandingSheet")
                    }

                    is ExtraListingsEvent -> {
                        val args = event.target
                        val sheet: BaseSheet = ExtraListingsSheetFragment()
                        sheet.bind(args, IsSuccess(false))
                        sheet.show(fragment, "ExtraListingsSheet")
                    }

                    is ErrorMessageEvent -> {
                        fragment.showMessage(event.target)
                    }
                }
            }

            2 -> {
                // Passed to the view model unchanged.
                val event = o as ListingsChanged
                fragment.viewModel.onEvent(event)
            }

            else -> {
                // Only the advert carried in target reaches the view model.
                val event = o as UpdateAdvert
                if (event is UpdateAdvert) {
                    fragment.viewModel.updateAdvert(event.target)
                }
            }
        }
    }
}
