/*
 * Drains a shared work queue: each pass checks that the repository's scope is still active, takes
 * one item, runs the repository's action on it, and stops once the shared pending counter reaches
 * zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ChildJobCoroutine(private val repository: DraftRepository) {

    private val counter: AtomicInteger
        get() = repository.pending as AtomicInteger

    // Takes queued items one at a time until every pending item has been handled.
    suspend fun invoke(scope: CoroutineScope) {
        // Needs at least one pending item, because starting from zero the decrement would go to -1
        // and never meet the stop condition.
        check(counter.get() > 0)
        while (true) {
            (repository.scope as CoroutineScope).coroutineContext.ensureActive()
            @Suppress("UNCHECKED_CAST")
            val action = repository.action as suspend (Any?) -> Any?
            val item = (repository.queue as WorkQueue).take()
            action(item)
            if (counter.decrementAndGet() == 0) break
        }
    }
}
