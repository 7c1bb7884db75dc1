/*
 * Runs a block as the only mutation on a MutationMutex, and a request of equal or higher priority
 * cancels the one already running.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun <R> MutationMutex.mutate(
    priority: Int = 0,
    block: suspend () -> R,
): R {
    return coroutineScope {
        val job = coroutineContext[Job]!!
        val mutationRequest = MutationRequest(priority, job)
        while (true) {
            val other = state.get()
            // Equal priority also wins here. A new priority 1 request replaces a running priority
            // 1 request, while a priority 0 request against a running priority 2 one throws.
            if (other == null || mutationRequest.priority.compareTo(other.priority) >= 0) {
                if (state.compareAndSet(other, mutationRequest)) {
                    other?.job?.cancel(InterruptedError("Mutation interrupted", 3))
                    break
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
        lock.lock(owner = null)
        try {
            return@coroutineScope block()
        } finally {
            // Clears the state only while it still holds this request, so a newer request that has
            // taken over stays recorded.
            while (!state.compareAndSet(mutationRequest, null)) {
                if (state.get() == mutationRequest) continue
                break
            }
            lock.unlock(owner = null)
        }
    }
}
