/*
 * Short names for suspend lambdas and the untyped continuations that resume them.
 */
package unnamed

import kotlin.coroutines.Continuation

typealias SuspendingBlock = SuspendLambda

typealias ResumeHandle = Continuation<Any?>
