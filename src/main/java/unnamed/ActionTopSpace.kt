package unnamed

/** The id of the spacer above the advert action card. */
data object ActionTopSpace
