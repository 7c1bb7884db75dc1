package unnamed

/** The header row of the featured ads stats list: its text. */
typealias StatsSpaceItem = com.ralletix.model.business.FeaturedAdsStatsHeaderItem

val StatsSpaceItem.text: String get() = headerItem.text
