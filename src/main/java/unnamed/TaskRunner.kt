package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a handler task as a coroutine's block. */
class TaskRunner(val task: suspend (CoroutineScope) -> Unit, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = task(scope)
}
