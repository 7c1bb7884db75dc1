package unnamed

/** Publishes [screenState] as the new state of the screen. */
fun BaseViewModel2.updateState(screenState: Any?) = setState(screenState)
