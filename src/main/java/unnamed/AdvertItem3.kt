package unnamed

/** The advert card item (AdvertCardView binds it and passes it back to its click listener). */
typealias AdvertItem3 = com.ralletix.model.business.AdvertItem
