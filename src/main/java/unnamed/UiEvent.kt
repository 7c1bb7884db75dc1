package unnamed

/** A one-off event a screen handles. */
interface UiEvent
