package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The frame loop of an observed transition: marks the start time on the first frame and keeps running while the
 * transition is active or loading, waiting for one of them otherwise.
 */
class ScopedRefreshCoroutine2(
    val playTimeOverride: MutableState<*>,
    val transition: ObservedState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withFrameNanos { frameTime ->
                if (transition.lastTime == Long.MIN_VALUE) transition.lastTime = frameTime
            }
            snapshotFlow { transition.isActive.value == true || transition.isLoading.value == true }.first { it }
        }
    }
}
