package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the suspend block it wraps (a suspend lambda or a handler taking its continuation). */
class SuspendBlockCoroutine(
    private val block: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val body = block as? Function1<*, *> ?: return
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> (body as (Continuation<Any?>) -> Any?)(c) }
    }
}
