/*
 * Renders each range's item as its own Compose layout whose content receives the text of that
 * range, and holds a pair built from EmptyItems.instance twice.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.Layout

object ComposableList {
    @JvmField
    val pair = Pair(EmptyItems.instance, EmptyItems.instance)

    // Each item gets its own layout node whose content receives the text of the item's range
    @JvmStatic
    @Composable
    fun renderItems(text: StyledText, items: List<ItemRange>) {
        for (item in items) {
            // Each payload is cast to a three-argument function and called with the range's text,
            // the current composer and 0; any other payload type throws ClassCastException.
            val content = item.item as TriFunction<Any?, Any?, Any?, Unit>
            Layout(
                content = {
                    content.apply(
                        text.subSequence(
                            item.start,
                            item.end
                        ).text, currentComposer, 0
                    )
                },
                measurePolicy = InlineMeasurePolicy.instance
            )
        }
    }
}
