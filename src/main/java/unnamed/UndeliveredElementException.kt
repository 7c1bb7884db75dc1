package unnamed

/** Failure of an undelivered-element handler (kotlinx.coroutines keeps its own one internal). */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
