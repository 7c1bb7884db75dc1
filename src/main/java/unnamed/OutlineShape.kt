package unnamed

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density

/** The outline of a shape of the given packed size. */
interface OutlineShape {
    fun createBorderDrawable(packedSize: Long, layoutDirection: LayoutDirection, density: Density): Outline
}
