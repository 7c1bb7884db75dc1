package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** [text] with its part after the last " · " in [style] and the colour [color] (a colour int). */
fun StyledText.annotateLast(text: String, color: Int, style: SpanStyle): AnnotatedString {
    val separator = text.lastIndexOf(" · ")
    val start = if (separator < 0) text.length else separator + 3
    return buildAnnotatedString {
        append(text.substring(0, start))
        withStyle(style.merge(SpanStyle(color = Color(color)))) { append(text.substring(start)) }
    }
}
