package unnamed

/** Hands a one-off [event] to the screen's observers of events, in order (a posted value would be replaced by the next one). */
fun BaseViewModel2.sendEvent(event: Any?) {
    postInfo(event)
}
