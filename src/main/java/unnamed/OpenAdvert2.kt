package unnamed

/** Effect asking the fragment to open [advert]; [showDetails] opens its details, otherwise its preview. */
data class OpenAdvert2(val advert: AdvertModel, val showDetails: Boolean)
