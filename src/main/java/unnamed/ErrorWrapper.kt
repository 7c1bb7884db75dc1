package unnamed

/** A failure result of ThrowableMapper that keeps its throwable. */
class ErrorWrapper(val throwable: Throwable)
