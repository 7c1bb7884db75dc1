package unnamed

/** Placing an offered advert. */
class PlaceAdvertOfferedEvent(value: String?) : PlaceAdvertEvent(value)
