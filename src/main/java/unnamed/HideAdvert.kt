package unnamed

/** Hides [advert] from the user's results: the server marks it unsuitable. */
fun AdvertRepository.hideAdvert(advert: AdvertModel): UnsuitableResponse = markUnsuitable(advert)
