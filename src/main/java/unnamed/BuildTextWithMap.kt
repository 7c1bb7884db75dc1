package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain text label holding the characters of [annotatedText]; Label keeps no span styles. */
fun Label.Companion.buildTextWithMap(annotatedText: AnnotatedString): Label = Label.buildPlainText(annotatedText.text)

/** A text label that shows nothing when [text] is null. */
fun Label.Companion.buildTextWithMap(text: String?): Label =
    if (text != null) Label.buildTextWithMap(text) else Label.buildTextWithMap("").copy(text = null)
