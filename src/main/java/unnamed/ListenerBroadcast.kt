package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body of an analytics call: runs [block] for every registered listener. */
@Suppress("UNUSED_PARAMETER")
class ListenerBroadcast(
    private val block: Function1<AnalyticsListener, Any?>,
    completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val listeners = synchronized(AnalyticsEventBus.pendingEvents) { AnalyticsEventBus.pendingEvents.toList() }
        listeners.forEach { block(it) }
        return Unit
    }
}
