package unnamed

/** The advert details screen's share button was clicked. */
data object ShareAdvert2
