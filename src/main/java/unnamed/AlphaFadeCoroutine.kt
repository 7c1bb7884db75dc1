/*
 * Snaps the controller to 1, then animates it to 0 with AlphaFadeSpec's spec.
 */
package unnamed

suspend fun AnimatableController.fadeAlpha() {
    snapTo(initValue = 1f)
    startAnimation(targetValue = 0f, animationSpec = AlphaFadeSpec.spec)
}
