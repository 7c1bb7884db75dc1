/*
 * Fills a lazy list with one LetterBoxListItem per entry of ui.flatContent, passing the config and
 * both callbacks to each item, then clears focus when clearFocus is set.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusManager

class LazyColumnContent(
    private val ui: UiNode,
    private val clearFocus: Boolean,
    private val focusManager: FocusManager,
    private val uiConfig: UiConfig,
    private val letterBoxItem: (Any?) -> Unit,
    private val center: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(ui.flatContent, key = ItemFilter(2, ui)) { item ->
            LetterBoxListItem(item, ui, uiConfig, letterBoxItem, center)
        }
        // Focus is cleared after the items are registered, in the same content pass.
        if (clearFocus) focusManager.clearFocus()
    }
}
