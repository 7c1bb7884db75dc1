/*
 * Adapts a one-argument block into a suspending step that runs the block once and then returns one
 * of four fixed result objects picked by kind. invoke is the entry point: it builds a fresh
 * instance around the given completion and drives it through invokeSuspend. The label field
 * records whether the block has already started. Calling invokeSuspend again after a suspension
 * resumes that same instance instead of running the block again.
 */
package unnamed

/**
 * Suspending block that runs [block] once and then returns the completion object picked by [kind].
 */
class ContinuationBlock(
    val block: Function1<Any?, Any?>,
    completion: TaskContinuation?,
    val kind: Int
) : SuspendBlockBase(1, completion), Function1<Any?, Any?> {
    /**
     * State of the step: 0 before the block runs and 1 once it has started; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Each call starts a new instance at label 0, so one ContinuationBlock can be invoked again
     * and again without shared progress; kinds other than 0, 1 or 2 become 3, so kind 7 yields an
     * instance that returns FourthBlockResult.
     */
    override fun invoke(value: Any?): Any? {
        val completion = value as TaskContinuation?
        return when (kind) {
            0 -> ContinuationBlock(block, completion, 0).invokeSuspend(Unit)
            1 -> ContinuationBlock(block, completion, 1).invokeSuspend(Unit)
            2 -> ContinuationBlock(block, completion, 2).invokeSuspend(Unit)
            else -> ContinuationBlock(block, completion, 3).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ensureNotFailure(result)
                        // Label is raised before the block runs, so if the block suspends, the
                        // later resume takes the label-1 branch and does not call the block a
                        // second time.
                        label = 1
                        // The block receives this instance as its continuation, and a
                        // COROUTINE_SUSPENDED reply is passed straight up to the caller.
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ensureNotFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return FirstBlockResult
            }
            1 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ensureNotFailure(result)
                        label = 1
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ensureNotFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return SecondBlockResult
            }
            2 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ensureNotFailure(result)
                        label = 1
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ensureNotFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ThirdBlockResult
            }
            else -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ensureNotFailure(result)
                        label = 1
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ensureNotFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return FourthBlockResult
            }
        }
    }
}
