package unnamed

/** The featured ads screens' one-off requests (refresh, hide an advert, ...) are open actions. */
typealias FeaturedAdsEvent = OpenAction
