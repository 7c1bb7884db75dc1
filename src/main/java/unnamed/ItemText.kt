package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A plain text line of a sheet; nothing is drawn for a null text. */
@Composable
fun ItemText(text: String?) {
    if (text != null) Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp))
}
