package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Keeps the bounds of [endLayout] inside [startLayout] in view of the size passed to [setScrollOffset].
 *
 * When that size shrinks along [orientation] so that the target, which needed no adjustment before,
 * needs one afterwards, an animation is launched in the node's coroutine scope.
 */
internal class SnapAnimationController(
    orientation: Orientation,
    sizeConfig: SizeConfig,
    reversed: Boolean,
    interpolator: GrabHandleVisibilityInterpolator,
) : Modifier.Node(), AnimationHost {
    /**
     * computeProgress walks these requests from the last one back, so their order decides which
     * target is used.
     */
    private val targets = TargetQueue(0)
    /**
     * Target from the previous shrink; it is kept only when a shrink reaches the end of
     * setScrollOffset.
     */
    private var lastTarget: Bounds? = null
    /**
     * Set before launching. Together with animationRunning it keeps a further shrink from starting
     * a second animation.
     */
    private var animationQueued = false
    private var animationRunning = false

    var reversed = reversed; private set
    var scrollOffset = IntSize.Zero; private set

    var startLayout: LayoutCoordinates? = null
    var endLayout: LayoutCoordinates? = null

    var orientation = orientation
    var sizeConfig = sizeConfig
    var interpolator = interpolator

    val scrollState = AnimateToZeroController(interpolator.target)

    // True when the target needs at most half a pixel of adjustment on both axes.
    private fun isWithinThreshold(tg: Bounds, offset: IntSize): Boolean {
        val adjusted = computeAdjustedOffset(tg, offset)
        return abs(adjusted.x) <= 0.5f
                && abs(adjusted.y) <= 0.5f
    }

    private fun computeTarget(): Bounds? {
        // Returns null unless both layouts are set and attached; setScrollOffset then does nothing
        // more.
        val start = startLayout?.takeIf { it.isAttached } ?: return null
        val end = endLayout?.takeIf { it.isAttached } ?: return null
        // clipBounds = false measures the whole target, including any part clipped out of view.
        return start.localBoundingBoxOf(end, clipBounds = false)
    }

    private fun computeAdjustedOffset(tg: Bounds, offset: IntSize): Offset {
        val size = offset.toSize()
        return when (orientation) {
            Orientation.Horizontal -> Offset(
                interpolator.constrainOffset(
                    tg.start,
                    tg.end - tg.start,
                    size.width
                ), 0f
            )
            Orientation.Vertical -> Offset(
                0f,
                interpolator.constrainOffset(
                    tg.top,
                    tg.bottom - tg.top,
                    size.height
                )
            )
        }
    }

    private fun launchAnimation() {
        // Throws IllegalStateException if an animation is still running.
        check(!animationRunning) { "launchAnimation called when previous animation was running" }
        // UNDISPATCHED runs the loop right away, inside this call, until it first suspends.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = AnimateSnapLoop(this))
            .invokeOnCompletion { animationQueued = false }
    }

    override fun onPlaced(coordinates: NodeCoordinates) {
        startLayout = coordinates
    }

    override fun setScrollOffset(offset: IntSize) {
        val lastOffset = scrollOffset
        scrollOffset = offset

        // Only a shrink along the main axis goes on. Growth or a cross-axis change returns early
        // and leaves lastTarget as it was.
        val isNegative = when (orientation) {
            Orientation.Horizontal -> offset.width < lastOffset.width
            Orientation.Vertical -> offset.height < lastOffset.height
        }

        if (!isNegative)
            return

        val tg = computeTarget() ?: return

        // On the first shrink the new target is compared with itself.
        val curTarget = lastTarget ?: tg

        // Launches only on a change from fitting to not fitting. For example, a 0.3px adjustment
        // at the old size and 12px at the new size starts an animation.
        if (
            !animationRunning && !animationQueued
            && isWithinThreshold(curTarget, lastOffset)
            && !isWithinThreshold(tg, offset)
        ) {
            animationQueued = true
            launchAnimation()
        }

        lastTarget = tg
    }

    companion object {
        /**
         * Returns the distance the [controller]'s interpolator computes for the current target along the
         * main axis, or 0 when there is no size yet or no target.
         */
        fun computeProgress(controller: SnapAnimationController): Float {
            // A zero size means no size has been set yet.
            if (controller.scrollOffset == IntSize.Zero)
                return 0f

            // Walk the queued targets from the last one; stop at the first that is larger than the size
            // on the main axis and keep the one before it, if any
            var candidate: Bounds? = null
            val requests = controller.targets.requests
            val content = requests.content
            for (index in requests.size - 1 downTo 0) {
                val bounds = (content[index] as BoundsRequest).currentBounds() ?: continue
                val boundsSize = Size(bounds.width, bounds.height)
                val viewportSize = controller.scrollOffset.toSize()
                val comparison = when (controller.orientation) {
                    Orientation.Horizontal -> boundsSize.width.compareTo(viewportSize.width)
                    Orientation.Vertical -> boundsSize.height.compareTo(viewportSize.height)
                }
                if (comparison > 0) {
                    // If even the last target is larger than the size, that target is still used.
                    if (candidate == null) {
                        candidate = bounds
                    }
                    break
                }
                candidate = bounds
            }

            val curTarget = candidate
                ?: when {
                    // The live target is a fallback only while an animation is queued.
                    controller.animationQueued -> controller.computeTarget()
                    else -> null
                }
                ?: return 0f

            val size = controller.scrollOffset.toSize()

            return when (controller.orientation) {
                Orientation.Horizontal -> {
                    with(controller.interpolator) {
                        constrainOffset(curTarget.start, curTarget.end - curTarget.start, size.width)
                    }
                }
                Orientation.Vertical -> {
                    with(controller.interpolator) {
                        constrainOffset(curTarget.top, curTarget.bottom - curTarget.top, size.height)
                    }
                }
            }
        }
    }
}
