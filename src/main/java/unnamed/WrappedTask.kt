package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a handler's task (a `suspend () -> Unit`) as the body of a coroutine launched in the handler's scope. */
class WrappedTask(val task: Any, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (task as suspend () -> Any?).invoke()
    }
}
