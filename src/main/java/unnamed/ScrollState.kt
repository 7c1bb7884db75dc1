package unnamed

import android.view.animation.AnimationUtils

/**
 * The ramp of a list auto-scroll: how fast the scroll runs at a time, rising over [rampUpDuration]
 * after the start and falling over [effectiveRampDown] after the stop.
 */
class ScrollState {
    @JvmField var rampUpDuration = 0
    @JvmField var rampDownDuration = 0
    @JvmField var targetVelocityX = 0f
    @JvmField var targetVelocityY = 0f
    @JvmField var startTime = Long.MIN_VALUE
    @JvmField var stopTime = -1L
    @JvmField var deltaTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var effectiveRampDown = 0

    /** Starts the ramp now. */
    fun start() {
        startTime = AnimationUtils.currentAnimationTimeMillis()
        stopTime = -1L
        deltaTime = startTime
        stopValue = 0.5f
    }

    /** The ramp value in 0..1 at [currentTime]. */
    fun getValueAt(currentTime: Long): Float {
        if (currentTime < startTime) return 0f
        if (stopTime < 0 || currentTime < stopTime) {
            val elapsedSinceStart = currentTime - startTime
            return 0.5f * constrain(elapsedSinceStart / rampUpDuration.toFloat(), 0f, 1f)
        }
        val elapsedSinceEnd = currentTime - stopTime
        return (1 - stopValue) + stopValue * constrain(elapsedSinceEnd / effectiveRampDown.toFloat(), 0f, 1f)
    }

    private fun constrain(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
