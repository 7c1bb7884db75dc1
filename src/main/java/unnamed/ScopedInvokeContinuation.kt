package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs [callback] from a coroutine scope; the scope itself is not used.
class ScopedInvokeContinuation(
    private val callback: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is ignored; the callback runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = callback()
}
