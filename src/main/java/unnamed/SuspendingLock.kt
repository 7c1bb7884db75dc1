/*
 * Frame clock that parks coroutines until resumeAll hands them a frame time, with a start action
 * run when the first waiter arrives on an empty list. All waiter lists and the failure are guarded
 * by one lock. Once the start action throws, that error is stored and every current and later
 * awaitFrame call fails with it.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingLock(
   startAction: StartCallback?
) : FrameClockContext {
   val startAction: (() -> Unit)? = startAction
   val lock = Any()
   /**
    * Set once, by the first start-action failure, and never reset.
    */
   var failure: Throwable? = null
   var waiters: MutableList<Waiter<*>> = ArrayList()
   /**
    * Empty list swapped with waiters in resumeAll so no new list is allocated for each frame.
    */
   var spareWaiters: MutableList<Waiter<*>> = ArrayList()

   override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R =
      suspendCancellableCoroutine { continuation ->
         lateinit var awaiter: Waiter<R>
         val firstWaiter = synchronized(lock) {
            val cause = failure
            if (cause != null) {
               continuation.resumeWithException(cause)
               return@suspendCancellableCoroutine
            }
            awaiter = Waiter(onFrame, continuation)
            val empty = waiters.isEmpty()
            waiters.add(awaiter)
            empty
         }
         // A cancelled waiter no longer waits for a frame.
         continuation.invokeOnCancellation {
            synchronized(lock) {
               waiters.remove(awaiter)
            }
         }
         // The first waiter triggers the start action; if that throws, every waiter fails with it.
         if (firstWaiter) {
            val action = startAction
            if (action != null) {
               try {
                  action.invoke()
               } catch (cause: Throwable) {
                  synchronized(lock) {
                     if (failure == null) {
                        failure = cause
                        val pending = waiters
                        for (index in pending.indices) {
                           pending[index].continuation.resumeWithException(cause)
                        }
                        waiters.clear()
                     }
                  }
               }
            }
         }
      }

   fun resumeAll(timeMs: Long) {
      synchronized(lock) {
         val toResume = waiters
         waiters = spareWaiters
         spareWaiters = toResume
         for (index in toResume.indices) {
            @Suppress("UNCHECKED_CAST")
            val awaiter = toResume[index] as Waiter<Any?>
            // runCatching keeps an exception from onFrame on its own waiter; with two waiters at
            // resumeAll(16), a throw in the first still lets the second get onFrame(16).
            awaiter.continuation.resumeWith(runCatching { awaiter.onFrame(timeMs) })
         }
         toResume.clear()
      }
   }
}
