package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** Texts whose parts in square brackets are drawn in [color] and [weight]; the brackets are not shown. */
object AnnotatedTexts {
    @JvmStatic
    fun highlighted(text: String, color: Int, weight: FontWeight): AnnotatedString =
        StyledText.highlighted(text, SpanStyle(color = Color(color), fontWeight = weight))
}
