package unnamed

/** Sent to the advert store when a submit is asked for before an advert is loaded. */
object AdvertNotReady
