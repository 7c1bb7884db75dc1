package unnamed

/** The header row of the featured-ad stats list. */
data class StatsHeaderItem(val text: String)
