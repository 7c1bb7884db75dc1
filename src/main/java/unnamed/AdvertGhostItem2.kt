package unnamed

/** The loading placeholder of an advert card: an icon between standard paddings. */
typealias AdvertGhostItem2 = AdvertGhostItem
