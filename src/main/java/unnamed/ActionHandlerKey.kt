package unnamed

/** The key of an action a row or button sends back to its screen. */
typealias ActionHandler = ItemKey
