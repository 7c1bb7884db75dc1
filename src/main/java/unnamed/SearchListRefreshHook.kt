package unnamed

/**
 * The search list's pull-to-refresh hook. Its caller passes nothing and uses no result, so what it
 * refreshed is not known; the list reloads through its view model when shown again.
 */
object SearchListRefreshHook {
    @JvmStatic
    fun refresh() = Unit
}
