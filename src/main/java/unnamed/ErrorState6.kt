/*
 * Error state that wraps the throwable behind a failure.
 */
package unnamed

class ErrorState6(
    val throwable: Throwable
) : ErrorState7
