@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Two-argument lambdas picked by [kind]. Kind 10 orders two selectables by where they stand in the
 * container [target] (a LayoutCoordinates): top to bottom, then start to end.
 */
class IndexedLambda(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val container = target as LayoutCoordinates
        val a = positionIn(container, first as Selectable)
        val b = positionIn(container, second as Selectable)
        return if (a.y == b.y) compareValues(a.x, b.x) else compareValues(a.y, b.y)
    }

    private fun positionIn(container: LayoutCoordinates, selectable: Selectable): Offset {
        val coordinates = selectable.getLayoutCoordinates() ?: return Offset.Zero
        return container.localPositionOf(coordinates, Offset.Zero)
    }
}
