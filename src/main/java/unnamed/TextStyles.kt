package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** Span styles of styled text. */
object TextStyles {
    /** The label before a value, as in "Label: value". */
    val LABEL = SpanStyle(fontWeight = FontWeight.Bold)

    /** A text's style taken as it is from a typography. */
    fun of(style: androidx.compose.ui.text.TextStyle): androidx.compose.ui.text.TextStyle = style
}
