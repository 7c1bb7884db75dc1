package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The pending-photos handler's first load: shows the failed uploads with the retry and discard buttons. */
class PendingPhotosLoadBlock(
    private val handler: FlowHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.setState(handler.buildPendingPhotosState(false))
    }
}
