package unnamed

/** Sent once an advert has been posted; [posted] is the advert, or the result it was posted with. */
data class AdvertPostedEvent(val posted: Any?)
