/*
 * Turns text with ** pairs into an AnnotatedString, styling what lies between each pair, while
 * plain wraps text unstyled.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/** Texts with `**marked**` parts: the marked parts take the given markup's weight. */
object Markdown {
    fun parse(text: String, markup: Any): AnnotatedString {
        // Any markup other than BoldMarkup gives Normal, so its marked parts look like the rest.
        val weight = if (markup is BoldMarkup) FontWeight.Bold else FontWeight.Normal
        // For example, "a **b** c" splits into "a ", "b", " c", and only index 1 is styled. An
        // unclosed "a **b" styles "b" to the end.
        val parts = text.split("**")
        return buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                if (index % 2 == 1) withStyle(SpanStyle(fontWeight = weight)) { append(part) } else append(part)
            }
        }
    }

    fun plain(text: String): AnnotatedString = AnnotatedString(text)
}
