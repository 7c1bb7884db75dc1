package unnamed

/**
 * A state of the interests screen: interests loaded, a failure, or the screen dismissed.
 */
abstract class OutcomeResult

/** The interests could not be loaded or saved for lack of a connection. */
class ConnectionError(val throwable: Throwable) : OutcomeResult()

/** Saving the interests timed out. */
class TimeoutError(val throwable: Throwable) : OutcomeResult()

/** The interests were saved and the screen closes. */
object Dismissed : OutcomeResult()
