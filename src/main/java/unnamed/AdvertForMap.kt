package unnamed

/** An advert shown as a pin on the search results map. */
typealias AdvertForMap = com.ralletix.model.business.advert.AbstractAd
