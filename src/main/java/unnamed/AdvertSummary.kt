package unnamed

/** An advert as the interests list shows it: the wanted advert model built from either advert API. */
typealias AdvertSummary = AdWanted
