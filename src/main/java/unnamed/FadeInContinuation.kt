/*
 * Animates the controller's alpha to fully opaque over 75 milliseconds, after 2 milliseconds'
 * delay.
 */
package unnamed

suspend fun FadeController.fadeIn() {
    val animationSpec = ViewUtils2.createSpec(
        durationMillis = 75,
        startDelay = 2,
        easing = Easing.DEFAULT
    )
    animatable.startAnimation(targetAlpha = 1f, spec = animationSpec)
}
