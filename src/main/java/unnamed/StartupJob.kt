// The startup job's work is not in the first commit; this job only completes.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A two-argument suspend lambda over a CoroutineScope; create passes jobs on to each new copy.
 */
class StartupJob(
    val jobs: GlobalJobs,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartupJob(jobs, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh copy through create and runs its body at once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as StartupJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // The body does no work and finishes right away with Unit.
        return Unit
    }
}
