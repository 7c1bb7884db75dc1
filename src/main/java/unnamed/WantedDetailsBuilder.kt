package unnamed

/** The wanted advert details rows are built by AdvertItemsBuilder2. */
typealias WantedDetailsBuilder = AdvertItemsBuilder2
