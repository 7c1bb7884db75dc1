package unnamed

import androidx.compose.ui.graphics.Color

/** How text is painted: a plain colour, or a brush (whose colour is unspecified). */
interface ForegroundStyle {
    fun color(): Color
}
