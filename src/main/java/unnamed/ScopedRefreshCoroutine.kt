/*
 * Repeats a frame-driven refresh until the coroutine stops, with a FloatBox shared across passes.
 * Each pass builds an ActionInvoker with the adapter, state, box and scope and awaits the next
 * frame with it. If the box then holds 0.0f, the loop waits for FlowAwait.first on a snapshot flow
 * before the next pass. The scope and box are written to fields before every suspension, and label
 * 1 or 2 shows where to resume.
 */
package unnamed

class ScopedRefreshCoroutine(
    val adapter: ZcashAdapter,
    val state: DerivedState,
    completion: Continuation
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    var label = 0
    /**
     * Holds the FloatBox across suspensions, because locals do not survive a suspended return.
     */
    lateinit var refresher: FloatBox

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        val suspendedCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED
        val refreshRequest: FloatBox
        val scopeClient: CoroutineScope

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                scopeClient = scope as CoroutineScope
                // The box starts at 1.0f, so the first pass goes straight to the frame wait with
                // no flow wait.
                refreshRequest = FloatBox()
                refreshRequest.value = 1.0f
            }

            1 -> {
                refreshRequest = refresher
                scopeClient = scope as CoroutineScope
                ResultKt.throwOnFailure(result)

                // Label 1 means the frame wait just resumed, so this repeats the loop's zero check
                // before the next pass.
                if (refreshRequest.value == 0.0f) {
                    val restored2 = Flow2.snapshot(ObservedFlow(1, scopeClient))
                    val collector2 = ObservedCollector(2, null)
                    scope = scopeClient
                    refresher = refreshRequest
                    // Label 2 marks a suspended flow wait; resuming there goes straight back into
                    // the loop.
                    label = 2

                    if (FlowAwait.first(restored2, collector2, this) == suspendedCoroutine) {
                        return suspendedCoroutine
                    }
                }
            }

            2 -> {
                refreshRequest = refresher
                scopeClient = scope as CoroutineScope
                ResultKt.throwOnFailure(result)

            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Runs until cancelled; a zero value waits on the flow before the next pass
        while (true) {
            // A new ActionInvoker per pass, always with the same box and scope.
            val action = ActionInvoker(5, adapter, state, refreshRequest, scopeClient)
            scope = scopeClient
            refresher = refreshRequest
            // Fields and label are stored before suspending so the label 1 branch can rebuild the
            // box and scope.
            label = 1

            // Reads the Job from the coroutine context before every frame wait.
            JobChecks.ensureActive(context.get(CoroutineJob.Key))
            if (FrameClocks.clockOf(context).awaitFrame(action, this) == suspendedCoroutine) {
                return suspendedCoroutine
            }

            if (refreshRequest.value == 0.0f) {
                val flowResult = Flow2.snapshot(ObservedFlow(1, scopeClient))
                val collect2 = ObservedCollector(2, null)
                scope = scopeClient
                refresher = refreshRequest
                label = 2

                if (FlowAwait.first(flowResult, collect2, this) == suspendedCoroutine) {
                    // A suspended flow wait ends this call; the run continues from the label 2
                    // branch.
                    break
                }
            }
        }
        return suspendedCoroutine
    }

    override fun create(
        completion: Continuation,
        `value`: Any?,
    ): Continuation {
        val creator = ScopedRefreshCoroutine(adapter, state, completion)
        // The value argument becomes the scope cast to CoroutineScope on the first run.
        creator.scope = value
        return creator
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val continuation = p1 as CoroutineScope
        (create(p2 as Continuation, continuation) as ScopedRefreshCoroutine).invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
