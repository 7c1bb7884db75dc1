package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the compose screens. */
object Palette {
    val screenBackground = Color.White
}
