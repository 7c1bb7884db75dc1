package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

object TextFormatting {

    /** The text's HTML markup as styled text, its links drawn in [style]. */
    fun parse(text: String, style: SpanStyle): AnnotatedString = AnnotatedString.fromHtml(text, TextLinkStyles(style))

    /** [text] with runs of whitespace made single spaces and its ends trimmed. */
    fun tidy(text: String): String = text.trim().replace(Regex("\\s+"), " ")

    /** The text as the advert screens show it. */
    fun toDisplayText(text: String): String = TextFunctions.formatText(text)
}
