package unnamed

/** Asks the screen to show [value] once. */
class ShowEvent(val value: Any?)
