package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** A sheet label's text in [style], its [bracketed] parts emphasised. */
@Suppress("UNUSED_PARAMETER")
fun ItemKey.Companion.styledText(text: String, style: LabelStyle) =
    ComponentDispatcher.parseBracketAnnotationsDefault(text, AnnotationStyles.DEFAULT)

/** A sheet label's text in [style] and the colour [color] (a colour value), its [bracketed] parts emphasised. */
fun ItemKey.Companion.styledText(text: String, color: Int, style: LabelStyle) =
    buildAnnotatedString { withStyle(SpanStyle(color = Color(color))) { append(styledText(text, style)) } }
