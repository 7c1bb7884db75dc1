package unnamed

/** FeaturedAdsStatsLoader takes its builder as PropertyOfferedAdvertBuilder. */
typealias FeaturedAdsStatsBuilder = PropertyOfferedAdvertBuilder
