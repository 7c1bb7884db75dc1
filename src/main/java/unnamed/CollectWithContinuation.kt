/*
 * Runs collector.collect over the stored flow as a two-argument suspend lambda. invoke builds a
 * fresh copy that carries the launch scope, and invokeSuspend then steps through two states. At
 * label 0 it starts collection and moves to label 1. A resume at label 1 only rethrows a failed
 * result and completes.
 */
package unnamed

class CollectWithContinuation(
    @JvmField val collector: ScopeCollector,
    @JvmField val flow: TriFunction,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var receivedValue: Any? = null

    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        return (create(p2 as CoroutineContinuation, scope) as CollectWithContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val continuation = CollectWithContinuation(collector, flow, completion)
        continuation.receivedValue = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = receivedValue as LaunchScope
            // The label is set before collect runs, so a later resume lands in the label 1 branch
            // instead of starting collection again.
            this.label = 1
            if (collector.collect(scope, flow, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
