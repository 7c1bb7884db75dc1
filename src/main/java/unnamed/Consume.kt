package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchListFragment

/** Runs the search list's pending search once: opens its results and clears it. */
fun SearchListFragment.consume() {
    val search = pendingSearch ?: return
    pendingSearch = null
    navigate(R.id.searchResultsFragment, SearchNavArgs.create(search, isFlatshare, null))
}
