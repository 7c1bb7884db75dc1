package unnamed

/** Clears the loaded items, so no stale ones show when the feed is shown again. */
fun SearchFeed.reset() = dismiss()
