package unnamed

/** Regions other than the default one word adverts in their own terms. */
fun RegionUtils.hasRegionalTerms(): Boolean = !isDefaultRegion()

/** Commute times, and their icon, are offered in the default region only. */
fun RegionUtils.hasCommuteIcon(): Boolean = isDefaultRegion()
