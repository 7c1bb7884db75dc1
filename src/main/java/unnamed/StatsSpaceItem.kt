package unnamed

/** A small header row of the featured-ad stats list. */
data class StatsSpaceItem(val itemId: Any?, val text: SmallHeaderItem2) : ProfileItem(itemId)
