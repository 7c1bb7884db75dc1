/*
 * Runs one suspending mutate on the worker's mutator with priority Owner.UserInput. The block
 * passed in is a TimeUpdateBlock built from the worker and timeMillis. The label separates the
 * first run from the resume after a suspended mutate.
 */
package unnamed

class UserInputCoroutine(val worker: UserInterestsSyncWorker, val timeMillis: Long, completion: Continuation) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        val suspendFlag = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val localHost = worker.mutator
                val pendingFlow = Owner.UserInput
                // The worker and time are given to the block, so the mutation can act on that
                // timestamp.
                val refreshObserver = TimeUpdateBlock(worker, timeMillis, null)
                // Set before mutate so a suspended call resumes into the label 1 branch.
                label = 1
                if (localHost.mutate(pendingFlow, refreshObserver, this) === suspendFlag) {
                    return suspendFlag
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }

    override fun create(
        completion: Continuation,
        `value`: Any?,
    ): Continuation {
        // The value argument is not stored, so the scope passed to invoke has no effect on the
        // run.
        return UserInputCoroutine(worker, timeMillis, completion)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val continuationResult = p1 as CoroutineScope
        return (create(p2 as Continuation, continuationResult) as UserInputCoroutine).invokeSuspend(Unit)
    }
}
