/*
 * Models a notice as a content item and renders it as a full-width card with padded small body
 * text.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A notice of a sheet, set apart from the text around it. */
data class NoticeItem(val content: String) : ContentItem

@Composable
fun ItemNotice(content: String) {
    // The outer padding spaces the card from its neighbours, and the inner 16dp keeps the text off
    // the card's edges.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(content, Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall)
    }
}
