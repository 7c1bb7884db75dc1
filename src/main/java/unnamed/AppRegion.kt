package unnamed

/** The site (region) the app runs for. */
typealias AppRegion = RegionUtils
