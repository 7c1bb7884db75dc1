/*
 * Frame clock that suspends the caller while a frame callback wrapping its continuation and
 * onFrame is posted to the Choreographer; cancelling the wait registers a handler holding that
 * same callback.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerFrameClock2 : FrameClock {
	
	/**
	 * Choreographer.getInstance is per thread, so it is fetched on the main dispatcher to get the
	 * main-thread instance.
	 */
	val choreographer: Choreographer = DraftScreenKt.runBlockingOn(
		(MainDispatcherHolder.dispatcher as MainHandlerDispatcher).immediateDispatcher
	) {
		Choreographer.getInstance()
	}
	
	override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
		return suspendCancellableCoroutine { cont ->
			
			val callback = FrameCallbackContinuation(cont, onFrame)
			choreographer.postFrameCallback(callback)
			
			cont.invokeOnCancellation(
				CallbackDispatcher2(13, callback)
			)
		}
	}
	
	override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
		operation(initial, this)
}
