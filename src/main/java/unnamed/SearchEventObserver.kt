/*
 * Reacts to events for a SearchListFragment, with kind deciding which event type onChanged expects
 * and what it changes. Kind 0 passes a saved state to the view model's advert action handler,
 * kinds 1 and 3 feed list adapters, kinds 2 and 4 update bound views, and any other kind shows
 * snackbar messages. Each branch casts event to one type, so a mismatched event throws
 * ClassCastException. Branches that read binding force-unwrap it, so they need the fragment's view
 * binding to be set.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchListFragment
import unnamed.BaseBottomSheetFragment as BaseBottomSheet

public class SearchEventObserver(
    public val fragment: SearchListFragment,
    public val kind: Int,
) : EventConsumer2 {
    public override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                val settings = event as SaveState
                val handler = fragment.searchViewModel.advertActionHandler
                // The same handler runs the task and is also captured in the ActionHandlerLambda
                // together with settings.
                handler.runTaskWithFallback(ActionHandlerLambda(settings, handler, null, 18))
            }
            1 -> {
                // Only SearchSuggestionsResult updates the main adapter; this kind ignores any
                // other SearchEvent.
                when (val searchEvent = event as SearchEvent) {
                    is SearchSuggestionsResult -> fragment.adapter.submitList(searchEvent.results, null)
                    else -> Unit
                }
            }
            2 -> {
                // Unlike the other branches, this when is exhaustive: an unlisted SearchEvent
                // subtype throws NoWhenBranchMatchedException.
                when (val searchEvent = event as SearchEvent) {
                    is RefreshingState -> {
                        val binding = fragment.binding!! as SearchListBinding
                        // Writes only on a change, so the swipe layout is never reset to a state
                        // it already shows.
                        if (binding.searchSwipeRefreshLayout.isRefreshing != searchEvent.isRefreshing) {
                            binding.searchSwipeRefreshLayout.isRefreshing = searchEvent.isRefreshing
                        }
                    }
                    is PostcodeValue -> {
                        val postcode = searchEvent.postcode
                        // Cleared before setText and onSearchTextChanged run, so anything they
                        // trigger reads isInitialLoad as false.
                        fragment.isInitialLoad = false
                        val binding = fragment.binding!! as SearchListBinding
                        binding.searchEditText.setText(TextUtil.formatQuery(postcode))
                        // Keep the cursor at the end of the inserted text
                        binding.searchEditText.setSelection(binding.searchEditText.text.length)
                        // Gets the formatted postcode, computed again from postcode instead of
                        // being read back from the field.
                        fragment.onSearchTextChanged(TextUtil.formatQuery(postcode))
                    }
                    is ErrorState -> fragment.resultLauncher.launch(searchEvent.permissions)
                    is PermissionRequest2 -> {
                        val args = searchEvent.args
                        // A new sheet is built for each request and shown under the
                        // PermissionsBottomSheet tag.
                        val sheet: BaseBottomSheet = PermissionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PermissionsBottomSheet")
                    }
                    is PostcodeError -> {
                        val binding = fragment.binding!! as SearchListBinding
                        SnackbarHelper.show(binding.coordinator, searchEvent.message)
                    }
                    is EmptyEvent -> Unit
                    is SearchSuggestionsResult -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                when (val suggestionsEvent = event as SuggestionsEvent) {
                    is SuggestionsState -> {
                        val suggestions = suggestionsEvent.suggestions
                        fragment.suggestionsAdapter.submitList(suggestions, null)
                        // The panel is shown only for a non-empty list, and the query is passed
                        // along with that flag.
                        fragment.showSuggestions(suggestions.isNotEmpty(), suggestionsEvent.query)
                        if (suggestions.isEmpty()) {
                            // An empty list also triggers notifyDataSetChanged, so going from 5
                            // suggestions to 0 redraws the adapter at once.
                            fragment.suggestionsAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> Unit
                }
            }
            4 -> {
                when (val suggestionsEvent = event as SuggestionsEvent) {
                    is LoadingFlag -> {
                        val binding = fragment.binding!! as SearchListBinding
                        if (suggestionsEvent.isLoading) {
                            ViewUtils.show(binding.suggestionsProgressBar)
                        } else {
                            ViewUtils.hide(binding.suggestionsProgressBar)
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // Both delete actions show the search_deleted message; activating an alert shows
                // search_alert_activated.
                when (val action = event as SearchFilterAction) {
                    is AlertActivatedAction -> with(SearchListFragment) { fragment.showSnackbarMessage(R.string.search_alert_activated) }
                    is DeletedAction -> with(SearchListFragment) { fragment.showSnackbarMessage(R.string.search_deleted) }
                    is DeletedAllAction -> with(SearchListFragment) { fragment.showSnackbarMessage(R.string.search_deleted) }
                }
            }
        }
    }
}
