package unnamed

/** Drawing failed with the given throwable. */
data class DrawError(val throwable: Throwable)
