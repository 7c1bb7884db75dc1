package unnamed

/** The list scaffold's paging/pull-refresh flags: flags, enabled, and whether more can load. */
typealias PagingState = PullRefreshConfig
