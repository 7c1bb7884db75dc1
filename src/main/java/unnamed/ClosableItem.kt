/*
 * Describes a title row with a close button and draws it in Compose. The title takes all the width
 * the button leaves, and a tap on the button goes straight to the caller's onClose.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R

/** A list screen's title row with a close button. */
data class ClosableItem(val title: String?) : GhostItem {
    /**
     * The title may be null; the view then shows empty text.
     */
    override val content: Any? get() = title
}

/** Draws the title and a close button that calls [onClose]. */
@Composable
fun ClosableItemView(item: ClosableItem, onClose: () -> Unit) {
    // Padding only at the start, because the icon button brings its own touch area at the end.
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the remaining width, so a long title wraps instead of pushing
        // the button off the row.
        Text(item.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = onClose) {
            // With a null content description, screen readers get no label for the button.
            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
