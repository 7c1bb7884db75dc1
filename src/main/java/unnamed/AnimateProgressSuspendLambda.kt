/*
 * Starts the fade controller's animation with a linear-easing spec built from 150.
 */
package unnamed

/**
 * Animates [FadeController.controller] to 0
 */
private suspend fun FadeController.animateProgress() {
    controller.startAnimation(0F, 150.infinitySpec(easing = Easing.linear))
}
