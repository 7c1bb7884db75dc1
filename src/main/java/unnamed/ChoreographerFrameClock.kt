/*
 * Suspends the caller until the next Choreographer frame, using a FrameCallbackContinuation that
 * wraps the continuation and onFrame. When an AndroidUiDispatcher on the same Choreographer is
 * found, the callback joins that dispatcher's pending list under its lock, so one posted
 * dispatcher callback can serve many waiters. Otherwise the callback is posted to the
 * Choreographer directly. Cancellation undoes whichever registration was made.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [FrameClock] based on a [Choreographer] instance.
 *
 * If no [dispatcher] is given, the [AndroidUiDispatcher] of the calling coroutine's
 * context, if any, is used to batch frame callbacks for the same [Choreographer].
 */
class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val dispatcher: AndroidUiDispatcher?
) : FrameClock {
    override suspend fun <R> withFrameNanos(
        onFrame: (Long) -> R
    ): R {
        val dispatcher = dispatcher ?: run {
            // If the coroutine's interceptor is not an AndroidUiDispatcher, this yields null and
            // the direct path is taken.
            coroutineContext[ContinuationInterceptor] as? AndroidUiDispatcher
        }
        return suspendCancellableCoroutine { co ->
            val callback = FrameCallbackContinuation(co, this, onFrame)
            if (dispatcher != null && dispatcher.choreographer == choreographer) {
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.add(callback)
                    // The flag keeps the dispatcher to one posted frame callback for each batch of
                    // waiters.
                    if (!dispatcher.frameCallbackScheduled) {
                        dispatcher.frameCallbackScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                    }
                }
                co.invokeOnCancellation {
                    synchronized(dispatcher.lock) {
                        dispatcher.pendingFrameCallbacks.remove(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
    }
}
