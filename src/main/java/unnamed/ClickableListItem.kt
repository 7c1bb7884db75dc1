package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A two-line list entry; a tap sends [action]. */
data class ClickableListItem(val title: String?, val subtitle: String?, val action: Any?) : GhostItem {
    override val content: Any? get() = title
    override fun getPayload(): Any? = action
}

/** Draws the entry as a Material list item; a tap hands its action to [onClick]. */
@Composable
fun ClickableListItemView(item: ClickableListItem, onClick: (Any?) -> Unit) {
    ListItem(
        headlineContent = { Text(item.title.orEmpty()) },
        modifier = Modifier.clickable { onClick(item.action) },
        supportingContent = item.subtitle?.let { { Text(it) } },
    )
}
