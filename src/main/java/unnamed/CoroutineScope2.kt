/*
 * Continuation and Density for one pointer-input handler bound to a PointerInputNode, with unit
 * conversions answered by the owner or from its density. awaitPass stores the requested pass and
 * parks the caller's continuation in timeoutContinuation. withTimeout runs a block while a timer
 * job on the owner's scope waits, then fails whatever continuation is parked with
 * PointerEventTimeoutCancellationException; the timer is cancelled when the block ends.
 * withTimeoutOrNull turns that timeout into null. When the handler completes, resumeWith
 * unregisters it from the owner's handlers under their lock before passing the result to
 * completion.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CoroutineScope2<R>(val owner: PointerInputNode, val completion: Continuation<R>) : Density, Continuation<R> {

    override val context: CoroutineContext = EmptyCoroutineContext

    var pointerPass = Phase2.Main

    /**
     * Set by awaitPass; resuming it with a failure makes the suspended awaitPass throw that
     * exception instead of returning.
     */
    var timeoutContinuation: CancellableContinuation<Any?>? = null

    val layoutSize: ViewConfig
        get() = Coroutines.layoutNodeOf(owner).viewConfig

    override val density: Float
        get() = owner.density

    override val fontScale: Float
        get() = owner.fontScale

    // Half of the amount by which the touch target size exceeds the node's size, per axis.
    val center: Long
        get() {
            val touchTarget = owner.toSize(Coroutines.layoutNodeOf(owner).viewConfig.touchTargetSize())
            // measuredSize packs width in the high 32 bits and height in the low 32 bits, as the
            // shifts below read it.
            val nodeSize = owner.measuredSize
            // Example: a 48 by 48 touch target around a 40 by 30 node gives (4, 9); an axis where
            // the node is larger than the target gives 0.
            return SizeFactory.size(
                max(0F, PackedSize.width(touchTarget) - (nodeSize shr 32).toInt()) / 2.0F,
                max(0F, PackedSize.height(touchTarget) - (nodeSize and 0xffffffffL).toInt()) / 2.0F
            )
        }

    suspend fun awaitPass(pass: Phase2): Any? = suspendCancellableCoroutine {
        pointerPass = pass
        timeoutContinuation = it
    }

    override fun toDp(px: Int): Float = owner.toDp(px)

    override fun toDp(px: Float): Float = px / owner.density

    override fun toDp(sp: Long): Float = owner.toDp(sp)

    override fun roundToPx(dp: Float): Int = owner.roundToPx(dp)

    override fun toPx(dp: Float): Float = owner.density * dp

    override fun toSize(size: Long): Long = owner.toSize(size)

    override fun toPx(sp: Long): Float = owner.toPx(sp)

    override fun toPxRounded(size: Long): Long = owner.toPxRounded(size)

    override fun toSizeRounded(dp: Float): Long = owner.toSizeRounded(dp)

    override fun toSp(dp: Float): Long = owner.toSp(dp)

    suspend fun <T> withTimeout(timeoutMillis: Long, block: suspend Density.() -> T): T {
        // A zero or negative timeout fails any wait already parked before the block starts.
        if (timeoutMillis <= 0L) {
            timeoutContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        }
        // The timer runs on the owner's scope, so it fails whichever wait is parked when the delay
        // ends.
        val job = owner.coroutineScope().launch {
            delay(timeoutMillis)
            timeoutContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        }

        try {
            return block()
        } finally {
            // Cancelling in finally stops the timer whether block returns or throws, so it cannot
            // fail a later wait.
            job.cancel(TimeoutSignals.cancelTimeout)
        }
    }

    suspend fun <T> withTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend Density.() -> T
    ): T? =
        try {
            // Only the timeout exception becomes null; any other failure from the block still
            // propagates.
            withTimeout(timeoutMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }

    override fun resumeWith(result: Result<R>) {
        // Removal happens under the lock on the owner's handlers, and before completion sees the
        // result.
        synchronized(owner.handlers) {
            owner.handlers.remove(this)
        }
        completion.resumeWith(result)
    }
}
