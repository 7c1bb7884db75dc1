package unnamed

import androidx.compose.ui.unit.Dp

/** An offset in dp; [mirrored] places it relative to the layout direction. */
class PlacementSpec(val x: Dp, val y: Dp, val mirrored: Boolean)
