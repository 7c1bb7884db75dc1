package unnamed

/** Server access for the signed-in user's own adverts (the DI gives the AdvertDetails data-access class). */
typealias MyAdvertsDao = AdvertDetails
