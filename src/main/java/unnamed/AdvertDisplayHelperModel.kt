package unnamed

/** The promotion and subtitle helpers for an advert of the [AdvertModel] family, read from its server advert. */
fun AdvertDisplayHelper.isEligible(advert: AdvertModel): Boolean = advert.sourceAd?.let { isEligible(it) } ?: false

fun AdvertDisplayHelper.getSubtitle(advert: AdvertModel): String = advert.sourceAd?.let { getSubtitle(it) }.orEmpty()
