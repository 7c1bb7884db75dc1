package unnamed

/** Try the failed load again. */
object RetryAction
