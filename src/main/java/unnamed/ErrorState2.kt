/*
 * A MainCodeVerifierState that holds a Throwable for an error outcome.
 */
package unnamed

class ErrorState2(val throwable: Throwable) : MainCodeVerifierState
