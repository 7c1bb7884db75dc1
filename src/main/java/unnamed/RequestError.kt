package unnamed

/** A request failed with the given throwable. */
data class RequestError(val throwable: Throwable)
