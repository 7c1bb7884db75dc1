package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [request] in the handler's scope and posts its result as the state, or [onError]'s state on failure. */
fun BaseStateHandler.launchRequest(request: suspend () -> Any?, onError: (Throwable) -> Any?): Job =
    scope.launch {
        val state = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
        setState(state)
    }
