package unnamed

/** Tells the advert preview screen that the user has to log in before the advert can be posted. */
data object LoginRequiredEvent
