/*
 * Runs a suspending block under a PriorityMutex's lock after registering the caller's job and
 * priority. Afterwards it clears the mutex's recorded holder if that holder is still this runner's
 * state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class SuspendingBlockRunner(
    private val priority: LockPriority,
    private val mutex: PriorityMutex,
    private val block: suspend () -> Any?,
) {

    suspend fun run(scope: CoroutineScope): Any? {
        // The scope must carry a Job; the !! throws otherwise.
        val currentJob = scope.coroutineContext[Job]!!
        val updateState = StateHolder(priority, currentJob)
        PriorityMutex.registerJob(mutex, updateState)

        return mutex.mutex.withLock {
            try {
                block()
            } finally {
                // Clear the current holder only while it is still this one
                while (!mutex.job.compareAndSet(updateState, null)) {
                    if (mutex.job.get() !== updateState) break
                }
            }
        }
    }
}
