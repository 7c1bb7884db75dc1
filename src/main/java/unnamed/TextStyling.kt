/*
 * Wraps a whole string in one span style, for example TextStyles.LABEL, as a single
 * AnnotatedString.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** Builds text drawn in one span style. */
object TextStyling {
    fun styled(text: String, style: SpanStyle): AnnotatedString =
        buildAnnotatedString { withStyle(style) { append(text) } }
}
