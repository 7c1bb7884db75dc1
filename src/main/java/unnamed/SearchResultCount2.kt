package unnamed

/** A search radius as entered on the radius map, in the region's distance unit. */
data class SearchResultCount2(val value: Int)
