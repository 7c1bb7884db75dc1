package unnamed

/** The user picked the kind of advert to post. */
data class AdvertTypeAction(val type: AdvertType)
