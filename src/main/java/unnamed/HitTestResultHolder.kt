package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo

/**
 * The layout nodes a semantics hit test found under the pointer, in the order they were hit.
 * Built on the public layout info: a node counts as hit when the position, in its own
 * coordinates, lies inside its measured bounds.
 */
class HitTestResultHolder {
    val hits = ArrayList<LayoutInfo>()

    fun hitTestChild(node: LayoutInfo, position: Offset, isTouch: Boolean, inLayer: Boolean) {
        if (!node.isPlaced || !node.isAttached) return
        if (position.x >= 0f && position.y >= 0f && position.x < node.width && position.y < node.height) {
            hits.add(node)
        }
    }
}

/** A packed parent position (x in the high, y in the low 32 bits) in these coordinates. */
fun LayoutCoordinates.toLocalPosition(position: Long): Offset {
    val offset = Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt()))
    val parent = parentLayoutCoordinates ?: return offset
    return localPositionOf(parent, offset)
}
