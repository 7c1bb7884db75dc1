package unnamed

/** The state a screen shows when its request failed. */
object RequestFailure

/** The state a screen shows when its content failed to load. */
object LoadFailure

/** The state a screen shows when a fetch failed. */
object FetchFailure
