package unnamed

/** The key a tap on the profile's advert row sends: the advert it shows. */
fun ProfileSummaryBuilder.buildAdvertActions(advertInfo: AdvertData): ItemKey = ItemKey(advertInfo.advert)
