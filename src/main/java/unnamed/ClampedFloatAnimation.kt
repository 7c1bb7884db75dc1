/*
 * Runs a decay animation whose starting velocity is the given offset, and hands each frame's
 * change in value to the host through dispatchDelta. It returns the velocity still left when the
 * animation ends or is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue

suspend fun clampedFloatAnimation(
    offset: Float,
    host: Animatable2,
    callback: DragEvent2,
): Float {

    // Magnitudes of 1 or less are returned unchanged without animating; so is NaN, because the
    // comparison is false for it.
    if (!(offset.absoluteValue > 1f)) {
        return offset
    }

    var velocityLeft = offset
    var lastValue = 0f
    // The animation starts from 0 so that value - lastValue gives each frame's distance, for
    // example 0 to 3.5 and then 3.5 to 6 gives deltas of 3.5 and 2.5.
    val animationState = FloatAnimationState(initialValue = 0f, initialVelocity = offset)
    try {
        runAnimation(
            animationState,
            DecayMotion(host.decaySpec, animationState.converter, animationState.value, animationState.velocityVector),
            Long.MIN_VALUE,
        ) {
            // Each frame hands the travelled distance to the host and keeps the velocity still left
            val delta = value - lastValue
            host.dispatchDelta(callback, delta)
            lastValue = value
            velocityLeft = velocity
        }
    } catch (_: CancellationException) {
        // On cancellation the result is read from the animation state's velocity vector.
        velocityLeft = animationState.converter.convertFromVector(animationState.velocityVector)
    }

    return velocityLeft
}
