/*
 * Resend email state that carries the throwable behind a failure.
 */
package unnamed

class FailureState(@JvmField val throwable: Throwable) : ResendEmailState()
