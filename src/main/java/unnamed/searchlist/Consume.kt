package unnamed.searchlist

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchListFragment
import unnamed.SearchNavArgs

// In its own package so that only the search list, which imports it, calls it under this name.

/** Runs the search list's pending search once: opens its results and clears it. */
fun SearchListFragment.consume() {
    val search = pendingSearch ?: return
    pendingSearch = null
    navigate(R.id.searchResultsFragment, SearchNavArgs.create(search, isFlatshare, null))
}
