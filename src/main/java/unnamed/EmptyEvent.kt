package unnamed

/**
 * A search event the screen need not act on.
 */
object EmptyEvent : SearchEvent
