/*
 * Animates from the slider's current press-state value to targetValue, suspending until the
 * animation call returns.
 */
package unnamed

internal suspend fun SliderState.animateFloat(targetValue: Float) {
    Animations.animate(
        pressState.currentValue(),
        targetValue,
        block = BrandLockup(7, this)
    )
}
