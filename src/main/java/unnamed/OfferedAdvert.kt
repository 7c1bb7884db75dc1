package unnamed

/** A room or property offered; the model stands in the advert.offered package. */
typealias OfferedAdvert = com.ralletix.model.business.advert.offered.AdOffered
