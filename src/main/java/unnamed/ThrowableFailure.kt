/*
 * An OutcomeResult variant that carries a Throwable as its failure.
 */
package unnamed

internal class ThrowableFailure(val throwable: Throwable) : OutcomeResult()
