/*
 * Routes observed values into a SearchResultsFragment, and eventType fixes how each value is read.
 * Stream 0 renders list state, stream 1 handles one-off UI events such as navigation, sheets and
 * snackbars, and stream 3 shows the save-search highlight. Streams 2 and 4, and any other number,
 * forward the value to the fragment's view model as an action. Each branch casts the value to the
 * type its stream carries, so a value of another type throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchResultsFragment
import unnamed.ResourceUtils as StringResolver

class SearchResultsEventConsumer(
    val fragment: SearchResultsFragment,
    val eventType: Int
) : StateObserver2 {

    override fun onChanged(event: Any?) {
        // One instance serves one stream, because eventType never changes after construction.
        when (eventType) {
            0 -> when (event) {
                // The results list itself: shown, then scrolled as it asks (DispatchRunnable kind 28).
                is ListHolder -> {
                    fragment.hideLoadingIndicators()
                    ViewUtils2.show((fragment.binding as ListScreenBinding).refreshLayout)
                    fragment.adapter.submitList(event.items.filterNotNull(), DispatchRunnable(fragment, 28, event))
                }
                // The initial state draws nothing, which leaves the screen as it was.
                InitialState2 -> Unit
                else -> fragment.renderResults((event as UiEvent))
            }
            1 -> {
                // UiEvent subtypes not listed below fall through the when and are silently
                // ignored.
                event as UiEvent
                when (event) {
                    is ShowSearchDetailsEvent -> {
                        val args = event.args
                        val sheet = SearchDetailsBottomSheet()
                        sheet.setArgs(args, args.initialState)
                        sheet.show(fragment, "SearchDetailsBottomSheet")
                    }

                    is AdvertDetailsNavEvent -> fragment.navigate(
                        R.id.advert_details_nav_graph, event.args
                    )

                    is AdvertHiddenEvent -> {
                        // The snackbar with an undo action appears only when the event is enabled;
                        // otherwise the hidden event does nothing visible.
                        if (event.enabled) {
                            fragment.showErrorSnackbar(R.string.advert_hidden,
                                ActionClickListener2(fragment, 12, event),
                                fragment.getString(R.string.undo))
                        }
                    }

                    is ShowMessageEvent -> (fragment.binding as ListScreenBinding).recyclerView.showSnackbar(
                        event.message
                    )

                    is FilterSummaryNavEvent -> fragment.navigate(
                        R.id.filterSummaryFragment, event.args
                    )

                    is SearchMapNavEvent -> fragment.navigate(
                        R.id.searchResultsMapFragment, event.args
                    )

                    is ShowRefreshingEvent -> (fragment.binding as ListScreenBinding).refreshLayout.isRefreshing =
                        true

                    is ReloadSearchEvent -> fragment.reloadResults()
                    is PostAdvertEvent -> fragment.startActivity(
                        PostAdvertIntentFactory.create(
                            event.args.type, fragment
                        )
                    )

                    is ArgsWrapper6 -> {
                        val args = event.args
                        val sheet = ResultsListFragment()
                        // This sheet gets no initial state, unlike the search details sheet, which
                        // is given args.initialState.
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PostAdvertLandingSheet")
                    }
                }
            }

            // Streams 2, 4 and the default differ only in which action type the value is cast to
            // before it goes to the view model.
            2 -> fragment.viewModel().onAction(event as LimitedSource)
            3 -> {
                val event = event as SaveSearchEvent
                // Only ShowSaveSearchHighlight acts; other SaveSearchEvent values are accepted and
                // ignored.
                if (event is ShowSaveSearchHighlight) {
                    val activity = fragment.hostActivity
                    val anchor = (fragment.binding as ListScreenBinding).loadingLayout.root as ComposeView
                    val listener = ObjectAdapter(action = FragmentLambda2(8, fragment))
                    // pageLoader is overwritten each time. It holds the shown highlight, or null
                    // when the fragment has no host activity, and in that case nothing is shown.
                    fragment.pageLoader = if (activity != null) {
                        SaveSearchHighlightFactory.show(activity,
                            anchor,
                            StringResolver.resolve(activity, R.string.save_search_highlight_title),
                            StringResolver.resolve(activity, R.string.save_search_highlight_desc),
                            listener)
                    } else {
                        null
                    }
                }
            }

            4 -> fragment.viewModel().onAction(event as SearchFilterAction)
            else -> fragment.viewModel().onAction(event as ListingAction)
        }
    }
}
