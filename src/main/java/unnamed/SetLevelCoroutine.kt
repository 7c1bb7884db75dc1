package unnamed

/**
 * Returns a suspend block that animates state.progress to 1.0 with a tween.
 */
fun SetLevelCoroutine(state: RevealAnimationState): suspend LaunchScope.() -> Unit = {
    state.progress.animateTo(1.0f, AnimationSpecs.tween(225, 2, EasingCurves.DEFAULT))
}
