package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in a new coroutine and logs a warning through [EventAggregator] on errors (and does not crash)
 */
fun CoroutineScope.launchAsync(block: suspend () -> Unit): Job = launch {
    // Only Exception is caught; the Job still completes normally after a logged failure.
    try {
        block()
    } catch (ex: Exception) {
        ErrorLogger.w("launch async", ex)
    }
}
