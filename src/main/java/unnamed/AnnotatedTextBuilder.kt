package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/** How the annotated parts of an option's name are drawn. */
val DefaultAnnotationStyle = SpanStyle(fontWeight = FontWeight.Bold)

object AnnotatedTextBuilder {
    /** [text] with each part named by [annotations] (a text range or the text itself) drawn in [style]. */
    fun build(text: String, annotations: List<Any>, style: SpanStyle): AnnotatedString = buildAnnotatedString {
        append(text)
        annotations.forEach { annotation ->
            if (annotation is AnnotatedString.Range<*>) {
                addStyle(style, annotation.start.coerceIn(0, text.length), annotation.end.coerceIn(0, text.length))
            } else {
                val part = annotation.toString()
                var start = if (part.isEmpty()) -1 else text.indexOf(part)
                while (start >= 0) {
                    addStyle(style, start, start + part.length)
                    start = text.indexOf(part, start + part.length)
                }
            }
        }
    }
}
