/*
 * Reads and replaces a Compose colour's alpha; withAlpha returns a copy and leaves its input
 * unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object Colors {
    val unspecified: Color = Color.Unspecified

    fun alpha(color: Color): Float = color.alpha

    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
