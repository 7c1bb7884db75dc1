package unnamed

/**
 * Whether the search list's pull-to-refresh indicator shows.
 */
class RefreshingState(val isRefreshing: Boolean) : SearchEvent
