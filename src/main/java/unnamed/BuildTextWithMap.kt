package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain text label holding the characters of [annotatedText]; Label keeps no span styles. */
fun Label.Companion.buildTextWithMap(annotatedText: AnnotatedString): Label = Label.buildPlainText(annotatedText.text)
