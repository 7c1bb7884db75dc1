/*
 * Moves an animatable Dp value to a target threshold, either by snapping or by animating. A given
 * paddingOverride decides the spec. Otherwise an interaction is inferred from which configured
 * elevation the current value equals. When neither yields a spec, the value snaps.
 */
package unnamed

class PaddingSyncCoroutine(
    private val source: AnimatableController,
    private val threshold: Float,
    private val animate: Boolean,
    private val config: ElevationConfig,
    private val paddingOverride: UserInteraction?
) {

    suspend fun run() {
        // Already at the threshold, so no snap or animation is started.
        if (DpValue.areEqual((source.valueState.value as DpValue).value, threshold)) return

        if (!animate) {
            source.snapTo(DpValue(threshold))
            return
        }

        val state = (source.valueState.value as DpValue).value
        // Pressed is checked first, then hovered, then focused, so if two configured elevations
        // are equal the earlier check wins. For example, a value equal to pressedElevation yields
        // a press.
        val peekState = when {
            DpValue.areEqual(state, config.pressedElevation) -> PressStartInteraction(CallbackArgs.ORIGIN)
            DpValue.areEqual(state, config.hoveredElevation) -> HoverEnterInteraction()
            DpValue.areEqual(state, config.focusedElevation) -> FocusGainedInteraction()
            else -> null
        }

        // A non-null paddingOverride takes precedence. A press, drag, hover or focus gets the exit
        // spec, while any other type gets no spec and snaps, even if peekState matched.
        val animation = if (paddingOverride != null) {
            when (paddingOverride) {
                is PressStartInteraction, is DragStartInteraction, is HoverEnterInteraction, is FocusGainedInteraction -> ElevationSpecs.exitSpec
                else -> null
            }
        } else if (peekState != null) {
            // Press and focus share the enter spec, while hover has its own.
            when (peekState) {
                is PressStartInteraction, is DragStartInteraction -> ElevationSpecs.enterSpec
                is HoverEnterInteraction -> ElevationSpecs.hoverEnterSpec
                is FocusGainedInteraction -> ElevationSpecs.enterSpec
                else -> null
            }
        } else null

        if (animation != null) {
            source.startAnimation(DpValue(threshold), animation)
        } else {
            source.snapTo(DpValue(threshold))
        }
    }
}
