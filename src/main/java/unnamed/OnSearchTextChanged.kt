package unnamed

import com.ralletix.ui.screen.SearchListFragment

/** Runs what typing runs for a query set by the screen itself: the query goes to the suggestions. */
fun SearchListFragment.onSearchTextChanged(text: String) {
    searchViewModel.queryInput.submit(text.trim())
}
