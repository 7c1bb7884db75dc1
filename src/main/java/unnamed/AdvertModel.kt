package unnamed

/** The advert a card or sheet shows is the model's AbstractAd. */
typealias AdvertModel = com.ralletix.model.business.advert.AbstractAd
