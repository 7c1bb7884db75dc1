package unnamed

/** The posting flow screen is left with no request running: the screen closes. */
data object OnClose
