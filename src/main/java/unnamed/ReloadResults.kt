package unnamed

import com.ralletix.ui.screen.SearchResultsFragment

/** Runs the search again from its first page, through the store the list and the map share. */
fun SearchResultsFragment.reloadResults() {
    val store = searchViewModel.store
    store.launch(SearchResultsTask(store, null, 0))
}
