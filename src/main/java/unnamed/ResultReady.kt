package unnamed

/** A result that is ready, carrying its value. */
data class ResultReady(val value: Any?) : ResultState
