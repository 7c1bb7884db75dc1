package unnamed

/** The featured advert's details handler, under the names the featured-ads observers read it by. */
val FeaturedAdsViewModel3.featuredAds: FeaturedAdsAdvertDetailsHandler get() = controller

val FeaturedAdsViewModel3.viewModels: FeaturedAdsViewModel3 get() = this

val FeaturedAdsViewModel3.advertViewModel: FeaturedAdsAdvertDetailsHandler get() = controller
