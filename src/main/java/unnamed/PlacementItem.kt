package unnamed

import androidx.compose.ui.layout.Placeable

/** A measured child that places itself in the parent's placement scope. */
interface PlacementItem {
    fun place(scope: Placeable.PlacementScope)
}
