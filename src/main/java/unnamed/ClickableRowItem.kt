package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list row showing [title]; a tap sends [action]. */
data class ClickableRowItem(val title: String?, val action: Any?) : GhostItem {
    override val content: Any? get() = title
    override fun getPayload(): Any? = action
}

/** Draws the row's title; a tap hands the row's action to [onClick]. */
@Composable
fun ClickableRowItemView(item: ClickableRowItem, onClick: (Any?) -> Unit) {
    Text(
        item.title.orEmpty(),
        Modifier.fillMaxWidth().clickable { onClick(item.action) }.padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
