/*
 * A flow slot that lets at most one coroutine wait on it. Allocate claims the slot with a marker,
 * awaitSlot parks a continuation in place of that marker, and free clears it. A waiter that finds
 * the marker already replaced resumes at once rather than suspending.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SingleWaiterLatch : FlowSlot<SharedStateFlow>() {

    val waiter = AtomicReference<Any?>(null)

    /**
     * Refuses when the slot already holds a marker or a continuation.
     */
    override fun allocate(state: SharedStateFlow): Boolean =
        if (waiter.get() !== null) {
            false
        } else {
            waiter.set(FlowSymbols.NONE)
            true
        }

    override fun free(state: SharedStateFlow): Array<ResumeCallback<*>> {
        waiter.set(null)
        return SlotConstants.emptyResumes
    }

    suspend fun awaitSlot(): Unit = suspendCoroutineUninterceptedOrReturn { frame ->
        val dl = CancellableContinuation(
            1,
            frame.intercepted()
        )
        dl.initCancellability()
        val none = FlowSymbols.NONE
        // installs the continuation; resumes at once if the slot no longer holds the marker
        while (!waiter.compareAndSet(none, dl)) {
            if (waiter.get() !== none) {
                dl.resumeWith(Result.success(Unit))
                break
            }
        }
        dl.getResult()
    }
}
