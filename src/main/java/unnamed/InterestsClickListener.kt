/*
 * Handles clicks for InterestsFragment views, choosing its work from the action code fixed at
 * construction, so one class serves several buttons. Every branch runs against the fragment's
 * members: saving calls the interests repository's launchRequest with a result callback, while
 * suggestion and chip clicks pass a block built from the clicked item to launchUpdate. Reloading,
 * clearing and closing the search call straight into the fragment. Any code outside the five named
 * constants counts as an interest chip click.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.InterestsFragment
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.model.business.InterestNoSuggestionsItem
import com.ralletix.model.business.InterestSuggestionItem
import com.ralletix.model.business.InterestSuggestionListItem

class InterestsClickListener(
    private val fragment: InterestsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                ACTION_SAVE -> {
                    // Inside a NavHostActivity host the save submits the interests directly;
                    // otherwise the fragment shows loading first and a separate save block runs,
                    // whose result also reaches a ScreenEventConsumer for this fragment.
                    if (activity is NavHostActivity) {
                        val manager = interestsViewModel.interestsRepository
                        manager.launchRequest(
                            block = SubmitInterestsBlock(manager, null, 1),
                            onResult = ResultCallback4(4)
                        )
                    } else {
                        setSaveLoading(true)
                        val manager = interestsViewModel.interestsRepository
                        manager.launchRequest(
                            block = SaveInterestsBlock(manager, null, 1),
                            onResult = ResultCallback4(7, ScreenEventConsumer(this, 1))
                        )
                    }
                }
                ACTION_REFRESH_INTERESTS -> loadInterests()
                ACTION_CLEAR_SEARCH -> binding.searchEditText.text.clear()
                ACTION_SUGGESTION -> {
                    // The view is required here; a null view throws NullPointerException before
                    // the search is cleared.
                    view!!
                    clearSearch()
                    // Reading the lateinit adapter fails fast while it is not set up yet
                    suggestionsAdapter
                    (ListAdapter.findItemForView(view) as InterestSuggestionListItem?)?.apply {
                        when (this) {
                            is InterestSuggestionItem -> {
                                val manager = interestsViewModel.interestsRepository
                                manager.launchUpdate(InterestUpdateBlock(manager, this.interest, null, 0))
                            }

                            is InterestNoSuggestionsItem -> {
                                val manager = interestsViewModel.interestsRepository
                                manager.launchUpdate(TextArgumentBlock(manager, this.query, null, 11))
                            }
                        }
                    }
                }
                ACTION_CLOSE_SEARCH -> clearSearch()
                // Any other action is a click on an interest chip
                else -> {
                    // A view with no InterestChip under R.id.item_tag leaves the click without
                    // effect.
                    view!!
                    (view.getTag(R.id.item_tag) as? InterestChip)?.apply {
                        // The chip type picks the block: default chips pass their location, while
                        // destination and origin chips pass their interest with distinct final
                        // arguments.
                        when (type) {
                            InterestType2.DEFAULT -> {
                                val manager = interestsViewModel.interestsRepository
                                manager.launchUpdate(InterestItemUpdateBlock(this, manager, location, null, 0))
                            }
                            InterestType2.DESTINATION -> {
                                val manager = interestsViewModel.interestsRepository
                                manager.launchUpdate(InterestUpdateBlock(manager, interest, null, 2))
                            }

                            InterestType2.ORIGIN -> {
                                val manager = interestsViewModel.interestsRepository
                                manager.launchUpdate(InterestUpdateBlock(manager, interest, null, 1))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_SAVE = 0
        const val ACTION_REFRESH_INTERESTS = 1
        const val ACTION_CLEAR_SEARCH = 2
        const val ACTION_SUGGESTION = 3
        const val ACTION_CLOSE_SEARCH = 4
    }
}
