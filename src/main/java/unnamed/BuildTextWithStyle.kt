package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A text label from styled text; the label keeps the plain characters. */
fun Label.Companion.buildTextWithMap(styledText: AnnotatedString): Label = factory.buildPlainText(styledText.text)
