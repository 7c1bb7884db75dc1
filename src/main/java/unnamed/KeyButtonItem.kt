package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width button of a sheet. */
data class KeyButtonItem(val content: KeyedText) : ContentItem

/** The button; a tap hands its key to [onClick]. */
@Composable
fun KeyButton(content: KeyedText, onClick: (Any?) -> Unit) {
    Button(onClick = { onClick(content.key) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(content.text)
    }
}
