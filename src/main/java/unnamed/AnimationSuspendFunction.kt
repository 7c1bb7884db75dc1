/*
 * Animates the host's offsetZ to 1 with createSpec(225) and standard easing.
 */
package unnamed

class AnimationSuspendFunction(
    private val host: FadeController
) {
    suspend operator fun invoke() {
        host
            .offsetZ
            .startAnimation(1f, createSpec(225, easing = Easing.Standard))
    }
}
