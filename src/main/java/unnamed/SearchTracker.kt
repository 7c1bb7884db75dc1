package unnamed

/** Analytics of the search results screen. */
open class SearchTracker
