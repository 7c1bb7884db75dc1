package unnamed

import androidx.compose.material.ripple.RippleAlpha

/** The ripple alphas of a light theme (Material's values), for light and for dark content colours. */
object Palettes {
    @JvmField val forLightColor = RippleAlpha(pressedAlpha = 0.24f, focusedAlpha = 0.24f, draggedAlpha = 0.16f, hoveredAlpha = 0.08f)
    @JvmField val forDarkColor = RippleAlpha(pressedAlpha = 0.12f, focusedAlpha = 0.12f, draggedAlpha = 0.08f, hoveredAlpha = 0.04f)
}
