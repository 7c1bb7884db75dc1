/*
 * Runs AdvertScreenModel.send for a stored request as a coroutine body that takes a scope and a
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Sends [request] through the posting flow's [screen] model. */
@Suppress("UNUSED_PARAMETER")
class PostAdvertRequestTask(
    private val screen: AdvertScreenModel,
    private val request: AdvertFlowRequest,
    completion: Continuation<*>?,
    kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs send on the current thread with no dispatcher. The result is COROUTINE_SUSPENDED when
     * send suspends, otherwise send's value.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { screen.send(request) }.startCoroutineUninterceptedOrReturn(continuation)
}
