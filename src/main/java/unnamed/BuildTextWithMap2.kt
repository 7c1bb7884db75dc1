package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain label that draws [styledText] with its spans. */
fun UiComponentFactory.Companion.buildTextWithMap2(styledText: AnnotatedString): Label =
    Label.buildPlainText(styledText.text).copy(annotatedText = styledText)
