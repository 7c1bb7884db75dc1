/*
 * Runs a recomposer's body in the given scope while the scope's job is stored in c. Under lock b
 * it checks the state and stores the job, then registers a snapshot apply observer, adds u to v
 * and invalidates the entries that w returns. It then suspends in the body until the body ends,
 * and the finally block undoes each registration.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

// Binds the recomposer to the scope's job and keeps it registered as running until the block completes.

suspend fun Recomposer.runRecomposer(
    scope: CoroutineScope,
    task: RecompositionTask,
    clock: RecompositionClock
) {
    val nr = scope.coroutineContext.job
    val r = this
    synchronized(lock = b) {
        r.d?.let {
            throw it
        }
        // Starting needs a state above ShuttingDown and no job already stored in c; otherwise it
        // throws.
        if (r.r.value.compareTo(RecomposerState.ShuttingDown) > 0) {
            if (r.c != null) {
                throw IllegalStateException(
                    "Recomposer already running"
                )
            } else {
                r.c = nr
                t()
            }
        } else {
            throw IllegalStateException(
                "Recomposer shut down"
            )
        }
    }
    val observer = ApplyObserver(8, r)
    advanceSnapshot(EmptySnapshotAction)
    synchronized(snapshotLock) {
        applyObservers = applyObservers + observer
    }
    val handle = ObserverRegistration(11, observer)
    Recomposer.v.update { it.add(r.u) }
    try {
        val list = synchronized(lock = b) {
            w()
        }
        for (i in 0 until list.size) {
            list[i].invalidate()
        }
        coroutineScope(RecompositionBody(task, clock, null))
    } finally {
        handle.dispose()
        synchronized(
            lock = b
        ) {
            // c is cleared only if it still holds this call's job, so a job stored by another run
            // is left untouched.
            if (r.c == nr) {
                r.c = null
            }
            t()
        }
        unregisterRunning(r.u)
    }
}
