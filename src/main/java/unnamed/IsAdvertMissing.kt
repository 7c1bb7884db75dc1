package unnamed

/** The response carries no advert: the advert asked for does not exist (any more). */
fun AdvertResponse<*>.isAdvertMissing(): Boolean = getAdvert() == null
