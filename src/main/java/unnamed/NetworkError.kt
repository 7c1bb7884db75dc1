package unnamed

/** A request failed on the network with the given throwable. */
data class NetworkError(val throwable: Throwable)
