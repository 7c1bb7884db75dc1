package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Returns a composable lambda that stacks the groups of the selected list in a Column, in list
 * order.
 */
fun ItemListContent(
    node: UiNode,
    callbacks: UiConfig,
    mode: Int,
): @Composable () -> Unit = {
    Column {
        // mode 0 shows the content items, the other mode the footer items
        val contentToRender = when (mode) {
            0 -> node.content
            else -> node.footer
        }
        for (group in contentToRender) {
            hoist(
                item = group,
                callbacks = callbacks
            )
        }
    }
}
