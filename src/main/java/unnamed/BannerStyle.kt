package unnamed

import androidx.compose.ui.graphics.Color

/** The colours a banner is drawn in. */
data class BannerStyle(val background: Color, val text: Color)
