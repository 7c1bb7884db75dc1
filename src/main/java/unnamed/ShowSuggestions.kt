package unnamed

import com.ralletix.ui.screen.SearchListFragment

/** Shows the suggestions list while the user types in the box (it has focus) and there are suggestions for the query still in it. */
fun SearchListFragment.showSuggestions(visible: Boolean, query: String?) {
    val current = binding.searchEditText.text.toString().trim()
    setSuggestionsVisible(visible && binding.searchEditText.hasFocus() && (query == null || query == current), false)
}
