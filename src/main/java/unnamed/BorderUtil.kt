package unnamed

import androidx.compose.material.ripple.RippleAlpha

object BorderUtil {
    /** The ripple alphas of the material 3 state layers (pressed, focused, dragged, hovered). */
    @JvmField val palette = RippleAlpha(pressedAlpha = 0.1f, focusedAlpha = 0.1f, draggedAlpha = 0.16f, hoveredAlpha = 0.08f)
}
