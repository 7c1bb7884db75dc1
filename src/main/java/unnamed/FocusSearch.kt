package unnamed

import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * The focus-search helpers [SortOrders] kinds 3, 4 and 17 need, on Compose's public node and
 * layout-coordinates API: a target's place in the layout tree, its depth and its place among
 * its siblings.
 */
object FocusSearch {
    fun isEligible(node: FocusTargetModifierNode): Boolean =
        node.node.isAttached && node.requireLayoutCoordinates().isAttached

    fun requireNode(node: FocusTargetModifierNode): LayoutCoordinates = node.requireLayoutCoordinates()
}

/** Siblings are taken in the order they sit from the top of their parent. */
val LayoutCoordinates.siblingOrder: Float
    get() = positionInParent().y

val LayoutCoordinates.layoutDepth: Int
    get() {
        var depth = 0
        var current = parentLayoutCoordinates
        while (current != null) {
            depth++
            current = current.parentLayoutCoordinates
        }
        return depth
    }
