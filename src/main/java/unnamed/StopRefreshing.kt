package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Hides the pull-to-refresh spinner. */
fun SwipeRefreshLayout.stopRefreshing() {
    isRefreshing = false
}
