package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card of a list screen with a title and an optional text under it; a tap sends [action]. */
data class ClickableCardItem(val title: String?, val text: String?, val action: Any?) : GhostItem {
    override val content: Any? get() = title
    override fun getPayload(): Any? = action
}

/** Draws the card; a tap hands the card's action to [onClick]. */
@Composable
fun ClickableCardItemView(item: ClickableCardItem, onClick: (Any?) -> Unit) {
    Card(onClick = { onClick(item.action) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(item.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
            item.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
