/*
 * A brush-painted foreground that reports no single colour, only Unspecified.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

class BrushForeground(val brush: ShaderBrush, val alpha: Float) : ForegroundStyle {
    override fun color(): Color = Color.Unspecified
}
