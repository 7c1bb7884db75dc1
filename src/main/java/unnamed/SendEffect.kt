package unnamed

/** Sends a one-off effect to the adverts screen. */
fun AdvertHandler.sendEffect(effect: Any) = sendEvent(effect)
