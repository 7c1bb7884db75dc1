package unnamed

/** The feed could not be loaded. */
object FeedError
