/*
 * Handles clicks on the search list screen and forwards the work to the SearchListFragment it was
 * built with. Row clicks read the item stored under the R.id.item_tag view tag. By the item's
 * type, the listener opens a details bottom sheet, a recent search through the view model's action
 * store, an advert, a saved search or a new search, and tracks analytics as it goes. Other kinds
 * clear the search or the input text.
 */
package unnamed

import com.ralletix.model.business.SearchSuggestionListItem
import com.ralletix.model.business.SuggestionFromNetwork
import com.ralletix.model.business.SearchResultItem
import com.ralletix.model.business.AdvertSuggestionItem

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchListFragment
import kotlin.NoWhenBranchMatchedException
import unnamed.BaseBottomSheetFragment as BaseBottomSheet

// One listener shared by several click targets; kind selects the handler.
class SearchListClickListener(
    val fragment: SearchListFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kinds 0 and 1 need a non-null view, and kind 3 needs the fragment to also be a
     * BaseScreenFragment. Any kind outside 0 to 3 clears the input.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> onResultClick(view!!)
            1 -> onSuggestionClick(view!!)
            2 -> onClearSearchClick()
            3 -> (fragment as BaseScreenFragment).onRetry()
            else -> onClearInputClick()
        }
    }

    private fun onResultClick(view: View) {
        // The rows are the list adapter's items (AdapterItem): the searches (RecentSearchItem), the location and examples.
        val item = view.getTag(R.id.item_tag)
        // The options button of a result row opens a details sheet instead of the advert. An
        // advert id wins over a search id, and when both are blank nothing happens.
        if (view.id == R.id.searchItemOptions && item is SearchResultItem) {
            val advert = (item as SearchResultItem).advert
            val source: SearchDetailsSource
            if (advert.advertId.isNotBlank()) {
                source = AdvertDetailsSource(AdvertIdArg(advert.advertId))
            } else {
                if (advert.searchId.isBlank()) {
                    return
                }
                source = SearchIdDetailsSource(SearchIdArg(advert.searchId))
            }
            val args = SearchDetailsArgs(source, null)
            val sheet: BaseBottomSheet = SearchDetailsBottomSheet()
            sheet.setArgs(args, null)
            sheet.show(fragment, "SearchDetailsBottomSheet")
        } else if (item is RecentSearchItem) {
            // Analytics are tracked only for a new search, so the flag passed is always true here.
            if (fragment.isNewSearch) {
                fragment.analytics().trackRecentSearchClick(fragment.isNewSearch)
            }
            val viewModel = fragment.viewModel
            val action = OpenRecentSearchAction(item)
            val store = viewModel.actionStore
            // The dispatch runs inside the store's launchAction instead of on this click call.
            store.launchAction { store.dispatch(action) }
        } else if (item is SearchResultItem) {
            fragment.openAdvert(item.advert, item.position)
        }
    }

    private fun onSuggestionClick(view: View) {
        // The direct cast throws ClassCastException for a tag of another type, and unmatched
        // subtypes throw NoWhenBranchMatchedException.
        val item = view.getTag(R.id.item_tag) as SearchSuggestionListItem
        when (item) {
            is SuggestionFromNetwork -> {
                fragment.analytics().trackSuggestionClick(fragment.isNewSearch)
                fragment.runSearch(item.suggestion.toString())
            }

            is AdvertSuggestionItem -> fragment.openAdvert(item.advert, item.position)

            is RecentSearchSuggestion -> {
                val isSaved = item.isSaved
                val query = item.query
                // A saved entry opens as a saved search; any other entry reruns its query like a
                // network suggestion and is tracked the same way.
                if (isSaved) {
                    fragment.analytics().trackSavedSearchClick(fragment.isNewSearch)
                    fragment.openSavedSearch(query)
                } else {
                    fragment.analytics().trackSuggestionClick(fragment.isNewSearch)
                    fragment.runSearch(query)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Resets the whole search state: text, suggestion visibility, the suggestions loader and the
     * searching flag.
     */
    private fun onClearSearchClick() {
        fragment.setSearchText(null)
        fragment.setSuggestionsVisible(false, true)
        fragment.viewModel.suggestionsLoader.reset()
        fragment.isSearching = false
    }

    /**
     * Needs a non-null binding that is a SearchListBinding, or the click throws; the text is
     * emptied in place.
     */
    private fun onClearInputClick() {
        val screen = fragment as SearchListFragment
        (screen.binding!! as SearchListBinding).searchEditText.text.clear()
    }
}
