package unnamed

import com.ralletix.ui.screen.SearchListFragment

/** Shows the suggestions list when there are suggestions for the query still in the search box. */
fun SearchListFragment.showSuggestions(visible: Boolean, query: String?) {
    val current = binding.searchEditText.text.toString().trim()
    setSuggestionsVisible(visible && (query == null || query == current), false)
}
