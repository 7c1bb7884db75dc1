/*
 * Frame clock wrapper that holds callers on a shared latch until it opens, then hands the frame to
 * the wrapped clock.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [FrameClock] that waits until [gate] is open before handing each frame request to [delegate].
 */
class MutexContextElement(
    val delegate: FrameClock
) : FrameClock {

    val gate = FrameLatch()

    override suspend fun <R> run(block: (Long) -> R): R {
        val open = synchronized(gate.lock) { gate.isOpen }
        if (!open) {
            // Each caller that finds the gate closed registers its continuation under the lock and
            // removes it on cancellation, so cancelled callers leave no stale waiter behind.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(gate.lock) {
                    gate.awaiters.add(continuation)
                }
                continuation.invokeOnCancellation {
                    synchronized(gate.lock) {
                        gate.awaiters.remove(continuation)
                    }
                }
            }
        }
        return delegate.run(block)
    }
}
