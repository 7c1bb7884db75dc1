/*
 * Static helpers that start a suspending function against a completion callback. createCoroutine
 * builds a continuation without running it, intercepted wraps a continuation with its context's
 * dispatcher once per instance, and runCoroutine calls the function at once. The choice of wrapper
 * depends on whether the completion's context is EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

open class ContinuationUtils() {

    /**
     * The integer argument is discarded; this behaves the same as the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    companion object {
        @JvmStatic
        fun createCoroutine(
                completion: ResumeCallback,
                receiver: Any?,
                function: Function2<Any?, ResumeCallback, Any?>
        ): ResumeCallback {
            val continuation: ResumeCallback
            // Functions that implement SuspendFunctionMarker build their own continuation; any
            // other function gets a generic wrapper around the completion.
            if (function is SuspendFunctionMarker) {
                continuation = function.create(completion, receiver)
            } else {
                val context = completion.context
                // An empty context needs no context-carrying wrapper, so the lighter
                // SuspendBlockContinuation is used.
                continuation = if (context == EmptyCoroutineContext)
                    SuspendBlockContinuation(completion, receiver, function)
                else
                    SuspendWrapper(completion, context, function, receiver)
            }
            return continuation
        }

        // Wraps the continuation with its context's interceptor once and caches the result.
        @JvmStatic
        fun intercepted(continuation: ResumeCallback): ResumeCallback {
            val base = continuation as? ContinuationBase
            if (base != null) {
                var cached = base.intercepted
                if (cached == null) {
                    val interceptor = base.context[ContinuationInterceptor]
                    val wrapped = if (interceptor != null)
                        // The interceptor found under the ContinuationInterceptor key must be a
                        // TaskDispatcher for this cast to succeed.
                        DispatchingContinuation(interceptor as TaskDispatcher, base)
                    else
                        base
                    // Stored on the base so later calls return this same wrapper instead of
                    // wrapping again.
                    base.intercepted = wrapped
                    cached = wrapped
                }
                return cached
            } else
                return continuation
        }

        @JvmStatic
        fun runCoroutine(
                completion: ResumeCallback,
                receiver: Any?,
                function: Function2<Any?, ResumeCallback, Any?>
        ): Any? {
            val context = completion.context
            // This picks the wrapper the same way createCoroutine does, but the function runs
            // immediately and its raw return value goes back to the caller.
            val wrapper = if (context == EmptyCoroutineContext)
                CompletionWrapper(completion)
            else
                ContinuationWrapper(completion, context)
            return function(receiver, wrapper)
        }
    }
}
