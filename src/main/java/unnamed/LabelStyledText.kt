package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain label that draws [styledText] with its spans. */
fun Label.Companion.buildTextWithMap(styledText: AnnotatedString): Label =
    buildPlainText(styledText.text).copy(annotatedText = styledText)
