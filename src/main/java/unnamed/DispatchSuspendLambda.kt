/*
 * Runs a suspend block as a two-state machine: invoke builds a fresh copy for the given
 * continuation via n and starts it with Unit, and q does the work. The first pass dispatches
 * `into` on a node from the host, passing itself as continuation; a resume only rethrows a failed
 * result.
 */
package unnamed

import kotlin.Unit

class DispatchSuspendLambda(
    @JvmField val correct: DispatchHost,
    @JvmField val into: Function0<*>,
    mx: MX?
) : kc2(2, mx), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as V30
        return (n(p2 as MX, scope) as DispatchSuspendLambda).q(Unit)
    }

    override fun n(value: MX, p1: Any?): MX {
        return DispatchSuspendLambda(correct, into, value)
    }

    override fun q(result: Any?): Any? {
        val suspended = W30.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val host = correct
                // Prefer the dispatcher from the context, fall back to the host's default
                val dispatcher = host.lookup(DispatcherKey.KEY) as NodeDispatcher? ?: host.defaultDispatcher
                // With no node there is nothing to dispatch, so the block finishes at once and
                // label stays 0.
                val node = host.findNode() ?: return Unit
                label = 1
                if (dispatcher.dispatch(node, into, this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
