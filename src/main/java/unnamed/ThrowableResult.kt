package unnamed

/**
 * Wraps a Throwable so it can be passed as a UiEvent.
 */
class ThrowableResult(val throwable: Throwable) : UiEvent
