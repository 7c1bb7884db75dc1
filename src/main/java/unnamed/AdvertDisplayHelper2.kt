package unnamed

/** The advert texts helper the details builders cast their advertUtils to. */
typealias AdvertDisplayHelper2 = AdvertDisplayHelper
