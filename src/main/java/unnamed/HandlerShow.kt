package unnamed

/** Hands [action] to the screen as a one-off event. */
fun BaseHandler.show(action: Any?) = sendEvent(action)
