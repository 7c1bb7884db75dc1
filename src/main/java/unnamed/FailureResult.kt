/*
 * A ListState2 case holding the Throwable of a failure.
 */
package unnamed

internal class FailureResult(val throwable:Throwable):ListState2()
