package unnamed

/** Where the featured-ads screens get their campaigns, bids and top-ups. */
interface FeaturedAdsDataSource
