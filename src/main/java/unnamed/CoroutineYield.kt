/*
 * Yields the current coroutine by checking for cancellation and then re-dispatching its
 * continuation, so other work can run before it resumes. It returns Unit directly when no dispatch
 * happens, and COROUTINE_SUSPENDED when the continuation was queued.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineYield {
    suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
        val context = cont.context
        // Throws if the job is no longer active, so a cancelled coroutine never yields.
        context.ensureActive()
        val c = cont.intercepted() as? DispatchedContinuation<Unit>
        // Without a dispatched continuation there is nothing to re-queue, so the call returns at
        // once.
        if (c == null) {
            Unit
        } else {
            val dispatcher = c.dispatcher
            if (dispatcher.isDispatchNeeded(context)) {
                // Unit is stored as the resume value before dispatch, so the queued task resumes
                // the coroutine with it.
                c._state = Unit
                c.resumeMode = 1
                dispatcher.dispatch(context, c)
                COROUTINE_SUSPENDED
            } else {
                // The marker element tells whether an unconfined dispatcher skipped the actual dispatch
                val yieldContext = YieldContext(YieldContext.Key)
                val yieldingContext = context + yieldContext
                c._state = Unit
                c.resumeMode = 1
                dispatcher.dispatch(yieldingContext, c)
                if (yieldContext.dispatcherWasUnconfined) {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    val queue = eventLoop.unconfinedQueue
                    if (queue != null && !queue.isEmpty()) {
                        // When an unconfined loop is already running on this thread, the
                        // continuation joins its queue instead of running nested.
                        if (eventLoop.isUnconfinedLoopActive) {
                            c._state = Unit
                            c.resumeMode = 1
                            eventLoop.dispatchUnconfined(c)
                            COROUTINE_SUSPENDED
                        } else {
                            // Run the continuation here and drain the pending unconfined tasks
                            eventLoop.incrementUseCount(true)
                            try {
                                c.run()
                                while (eventLoop.processUnconfinedEvent()) {}
                            } catch (e: Throwable) {
                                c.handleFatalException(e, null)
                            } finally {
                                eventLoop.decrementUseCount(true)
                            }
                            Unit
                        }
                    } else {
                        // An empty unconfined queue means nothing else is waiting, so resuming at
                        // once needs no suspension.
                        Unit
                    }
                } else {
                    COROUTINE_SUSPENDED
                }
            }
        }
    }
}
