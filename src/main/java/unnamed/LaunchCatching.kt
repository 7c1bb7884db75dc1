package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in this scope; a failure goes to [onError] instead of the scope. */
fun CoroutineScope.launchCatching(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job = launch {
    runReportingFailure(block, onError)
}

/** Runs [block]; a failure other than cancellation goes to [onError]. */
internal suspend fun runReportingFailure(block: suspend () -> Unit, onError: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
