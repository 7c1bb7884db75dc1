/*
 * A ForegroundStyle that always gives back the one colour it holds.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class ColorForeground(val value: Color) : ForegroundStyle {
    override fun color(): Color = value
}
