/*
 * Holds a paragraph of sheet text and draws it at full width, with 16dp padding, in the theme's
 * medium body style.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A paragraph of body text of a sheet. */
data class BlockItem(val content: String) : ContentItem

@Composable
fun ItemBlock(content: String) {
    Text(content, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}
