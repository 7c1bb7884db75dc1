/*
 * Runs coroutines in one shared scope on the default dispatcher. A supervisor job keeps one
 * failing job from cancelling the others, and reset cancels every job started so far.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GlobalJobs {
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun reset() {
        // A cancelled scope cannot launch again, so a new one replaces it.
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(job: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)

    companion object {
        val current = GlobalJobs()
    }
}
