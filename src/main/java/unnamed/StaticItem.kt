/*
 * Defines a text-only list row and the Compose view that draws it, padded and full width.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of plain text that takes no taps. */
data class StaticItem(val text: String?) : GhostItem {
    /**
     * content is the raw text, null included.
     */
    override val content: Any? get() = text
}

@Composable
fun StaticItemView(item: StaticItem) {
    // A null text is drawn as an empty string.
    Text(item.text.orEmpty(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
}
