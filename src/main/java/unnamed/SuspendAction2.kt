package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [action] on [host]. */
fun runActionBlock(host: CoroutineHost, action: SuspendAction): suspend CoroutineScope.() -> Unit = {
    host.runAction(action)
}
