package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Texts of the app's strings that carry markup (bold parts, links), read into styled text. */
object Spans {
    fun parse(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
}
