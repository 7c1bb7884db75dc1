package unnamed

/** Pull-to-refresh of a screen: [flags] as the screen passes them, whether it is [enabled] and whether it is [refreshing] now. */
data class PullRefreshConfig(val flags: Int, val enabled: Boolean, val refreshing: Boolean) {
    companion object {
        /** [paging] with its loading flag set to [loading]. */
        fun copyWithLoading(paging: PullRefreshConfig, loading: Boolean): PullRefreshConfig = paging.copy(refreshing = loading)
    }
}
