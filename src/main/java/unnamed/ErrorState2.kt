package unnamed

/**
 * Verifier state holding the throwable that caused the failure.
 */
class ErrorState(val throwable: Throwable) : MainCodeVerifierState
