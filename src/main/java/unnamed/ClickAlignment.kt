package unnamed

import androidx.compose.ui.Alignment

/** The horizontal alignment a compound button row takes unless one is given. */
object ClickAlignment {
    val Default: Alignment.Horizontal = Alignment.Start
}
