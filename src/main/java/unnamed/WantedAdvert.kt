package unnamed

/** A room wanted; the model stands in the advert.wanted package. */
typealias WantedAdvert = com.ralletix.model.business.advert.wanted.AdWanted
