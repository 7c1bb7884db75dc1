package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs the suspend block it wraps (a suspend lambda or a handler taking its continuation) through
 * runSuspendBlock with its kind.
 */
class SuspendBlockCoroutine(
    private val block: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        runSuspendBlock(kind) { runBlock() }
    }

    private suspend fun runBlock(): Any? {
        val body = block as? Function1<*, *> ?: return null
        @Suppress("UNCHECKED_CAST")
        return suspendCoroutineUninterceptedOrReturn<Any?> { c -> (body as (Continuation<Any?>) -> Any?)(c) }
    }
}
