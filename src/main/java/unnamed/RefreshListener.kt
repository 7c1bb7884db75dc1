package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralletix.ui.screen.SearchResultsFragment

/** Pull to refresh of a list screen; kind 9 reloads the search results. */
class RefreshListener(private val kind: Int, private val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            9 -> SearchResultsClickListener(target as SearchResultsFragment, 0).onClick(null)
        }
    }
}
