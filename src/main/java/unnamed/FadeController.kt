package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds three animated offsets and runs a one-shot sequence: move them all out to radius, set
 * target, wait for the completion signal, then bring them back to zero.
 */
class FadeController(
    var scope: MotionConfig,
    val radius: Float,
    val isReversed: Boolean,
) {
    val offsetX = animatedFloat(0.0f)
    val offsetY = animatedFloat(0.0f)
    val offsetZ = animatedFloat(0.0f)
    val animatable = CompletionSignal(true).apply { attachParent(null) }
    var startValue: Float? = null
    var endValue: Float? = null
    var pendingScope: MotionConfig? = null
    val target = interpolate(false, Defaults.equalityPolicy)
    val isLoading = interpolate(false, Defaults.equalityPolicy)
    suspend fun awaitLoad() {
        // coroutineScope returns only after all three parallel animations finish, so target is set
        // only once every offset has reached radius.
        coroutineScope {
            launch { offsetX.animateTo(radius) }
            launch { offsetY.animateTo(radius) }
            launch { offsetZ.animateTo(radius) }
        }
        target.value = true
        animatable.awaitIdle()
        coroutineScope {
            launch { offsetX.animateTo(0.0f) }
            launch { offsetY.animateTo(0.0f) }
            launch { offsetZ.animateTo(0.0f) }
        }
    }
}
