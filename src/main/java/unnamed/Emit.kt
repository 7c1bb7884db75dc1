package unnamed

/** Posts a one-off [effect] (a dialog, a toast, a sheet) to the screen. */
fun BaseViewModel2.emit(effect: Any?) = sendEvent(effect)
fun BaseHandler.emit(effect: Any?) = sendEvent(effect)
