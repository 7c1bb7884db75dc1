/*
 * Suspends until the holder's animatable animates to zero, driven by the given state.
 */
package unnamed

private suspend fun InitialProgressCoroutine(
    handler: AnimatableHolder,
    sink: AnimationState,
) {
    handler.animatable.animateTo(0f, sink)
}
