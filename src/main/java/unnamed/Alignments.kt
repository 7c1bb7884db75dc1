package unnamed

import androidx.compose.ui.Alignment

/** The alignments layouts are given, under the names the code uses. */
object Alignments {
    val topStart: Alignment = Alignment.TopStart

    /** A box aligns its children to the top start corner unless told otherwise. */
    val BOX_ALIGNMENT: Alignment = Alignment.TopStart

    val boxAlignment: Alignment = Alignment.TopStart

    val start: Alignment.Horizontal = Alignment.Start

    val top: Alignment.Vertical = Alignment.Top

    @get:JvmName("topValue")
    val Top: Alignment.Vertical = Alignment.Top
}
