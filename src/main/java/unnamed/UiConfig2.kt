package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What a list screen's top shows: its [title], the [header] bar's text and the [content] drawn over it. */
class UiConfig2(val header: Any?, val content: Any?, val title: Any? = null)

/** The text of a header's overlaid content. */
@Composable
fun HeaderContent2(content: Any?, modifier: Modifier = Modifier) {
    val text = when (content) {
        is Label -> content.text.orEmpty()
        null -> return
        else -> content.toString()
    }
    Text(text, modifier)
}
