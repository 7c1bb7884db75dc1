package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tappable text row of a sheet. */
data class KeyRowItem(val content: KeyedText) : ContentItem

/** The row; a tap hands its key to [onClick]. */
@Composable
fun KeyRow(content: KeyedText, onClick: (Any?) -> Unit) {
    Text(content.text, Modifier.fillMaxWidth().clickable { onClick(content.key) }.padding(horizontal = 16.dp, vertical = 12.dp))
}
