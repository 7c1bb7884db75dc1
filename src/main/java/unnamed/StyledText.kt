package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/** The style the highlighted parts of a text take: bold. */
val HighlightStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)

/** Texts whose parts in square brackets are highlighted; the brackets themselves are not shown. */
object StyledText {
    @JvmStatic
    fun highlighted(text: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
        var rest = text
        while (true) {
            val start = rest.indexOf('[')
            val end = if (start >= 0) rest.indexOf(']', start + 1) else -1
            if (start < 0 || end < 0) {
                append(rest)
                break
            }
            append(rest.substring(0, start))
            withStyle(style) { append(rest.substring(start + 1, end)) }
            rest = rest.substring(end + 1)
        }
    }

    @JvmStatic
    fun annotated(text: String): AnnotatedString = highlighted(text, HighlightStyle)
}
