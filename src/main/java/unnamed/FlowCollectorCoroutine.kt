/*
 * Runs a two-argument suspend block as a hand-written coroutine state machine. invoke builds a
 * fresh instance through create, storing the CoroutineHost in result, then starts it. On label 0
 * it runs a ScopedBlock over the host, scope and flow through Coroutines.runScoped. On label 1 it
 * only checks the resumed result. Any other label throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectorCoroutine(
    val scope: OffsetListener,
    val flow: PagingState,
    completion: Continuation<Any?>?,
) : SuspendBlock(
    2,
    completion,
), Function2<Any?, Any?, Any?> {
    var result: Any? = null
    var label: Int = 0

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val host: CoroutineHost = p1 as CoroutineHost
        return (create(p2 as Continuation<Any?>, host) as FlowCollectorCoroutine).invokeSuspend(Unit)
    }

    /**
     * The host is kept in the result field, separate from the invokeSuspend parameter, which
     * carries resume values.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val coroutine = FlowCollectorCoroutine(scope, flow, completion)
        coroutine.result = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val state: Int = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume after suspension, a failure result is rethrown; otherwise the coroutine
            // completes with Unit.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val host: CoroutineHost = this.result as CoroutineHost
            val block = ScopedBlock(host, scope, flow, null)
            // The label is set before the call, so a later resume lands in state 1 and does not
            // run the block again.
            label = 1
            if (Coroutines.runScoped(block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
