/*
 * Turns a service call into the result of a suspending method. adapt converts the raw call with
 * callFactory, takes the caller's Continuation from the last argument, and then, depending on
 * isSuspend, either enqueues the call on a cancellable waiter or hands it to ItemId.awaitResult.
 * Other throwables reach the continuation through ItemId.suspendWithError, while
 * VirtualMachineError, ThreadDeath and LinkageError are rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import retrofit2.Call

/**
 * Adapts calls of suspending service methods.
 */
class SuspendCallAdapter(
    retrofit: aK1,
    serviceMethod: CallFactory,
    callAdapter: T20,
    val callFactory: SI,
    val isSuspend: Boolean
) : HttpMethodBase(retrofit, serviceMethod, callAdapter)
{
    override fun adapt(
        call: RawCall,
        args: Array<Any?>)
    : Any?
    {
        @Suppress("UNCHECKED_CAST")
        val adapted = callFactory.q(call) as Call<Any?>

        // Suspending methods get their Continuation as the final argument, so args must be
        // non-empty.
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>

        return try {
            if (isSuspend) {
                // Enqueue the call and suspend until its callback resumes the continuation
                val waiter = CancellableWaiter(1, continuation.intercepted())
                waiter.prepare()
                waiter.onCancelled(CancelCallHandler(adapted, 1))
                adapted.enqueue(ContinuationCallback(waiter, 1))
                waiter.result()
            } else {
                ItemId.awaitResult(adapted, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (t: Throwable) {
            ItemId.suspendWithError(t, continuation)
            // COROUTINE_SUSPENDED tells the caller that the outcome, here the error, arrives later
            // through the continuation.
            COROUTINE_SUSPENDED
        }

    }
}
