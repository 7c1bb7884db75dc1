package unnamed

/** Pull-to-refresh of a screen: [flags] as the screen passes them, whether it is [enabled] and whether it is [refreshing] now. */
data class PullRefreshConfig(val flags: Int, val enabled: Boolean, val refreshing: Boolean)
