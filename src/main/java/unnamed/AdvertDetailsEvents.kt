package unnamed

// One-off events of the advert details screen, sent by AdvertActionHandler.

/** The message flow is over, so the screen can close it. */
object MessageFlowFinished

/** The advert no longer exists. */
object AdvertNotFound

/** Show the promotion offered after viewing an advert. */
object ShowPromotion
