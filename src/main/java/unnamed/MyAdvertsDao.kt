package unnamed

/** Server access for the signed-in user's own adverts. */
typealias MyAdvertsDao = AdvertDetails
