package unnamed

/** The advert list items builder the view models are given is the one in AdvertItemsBuilder.kt. */
typealias AdvertItemsBuilder = AdvertItemsBuilder2
