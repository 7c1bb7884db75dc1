package unnamed

/** A failure while launching the in-app review or recording that it was shown. */
data class ReviewError(val error: Exception)
