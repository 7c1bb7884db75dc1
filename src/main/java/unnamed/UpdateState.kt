package unnamed

/** Posts the screen's new state. */
fun BaseViewModel2.updateState(screenState: Any?) = setState(screenState)
