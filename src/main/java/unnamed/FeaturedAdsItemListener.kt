package unnamed

/** A tap on a row of the featured-ads account screen: OptionClickListener (kind 1) reads the row tapped. */
typealias FeaturedAdsItemListener = OptionClickListener
