/*
 * Holds one shared style whose colour is Compose's Color.Unspecified.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ForegroundStyles {
    @JvmField val unspecified: ForegroundStyle = ColorForeground(Color.Unspecified)
}
