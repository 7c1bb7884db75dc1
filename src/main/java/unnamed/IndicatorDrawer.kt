package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Draws a text field's indicator from its animated scale, the two colours, alpha and border. */
fun interface IndicatorDrawer {
    fun draw(scale: Float, color: Color, stateColor: Color, alpha: Float, border: Float, composer: Composer, changed: Int)
}
