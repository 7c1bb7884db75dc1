/*
 * Pairs a bounds provider with the cancellable continuation waiting on it, and prints both for
 * debugging.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName

class PendingRequest(
    currentBounds: () -> Rect?,
    continuation: CancellableContinuation<Unit>
) {
    val currentBounds: () -> Rect? = currentBounds
    val continuation: CancellableContinuation<Unit> = continuation

    override fun toString(): String {
        val continuation: Continuation<Unit> = this.continuation
        continuation.context.get(CoroutineName.Key)
        // Printing calls currentBounds, so the current bounds are evaluated each time; the id
        // shown is the hash code in hex.
        return "Request@" + hashCode().toString(16) +
                "(currentBounds()=" + currentBounds.invoke() +
                ", continuation=" + continuation +
                ")"
    }
}
