package unnamed

/** The advert details screen's save button was clicked. */
data object SaveAdvert2
