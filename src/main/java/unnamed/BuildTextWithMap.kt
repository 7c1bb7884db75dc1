package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain text label holding the characters of [annotatedText]; Label keeps no span styles. */
fun Label.Companion.buildTextWithMap(annotatedText: AnnotatedString): Label = Label.buildPlainText(annotatedText.text)

/** A text label that shows nothing when [text] is null. */
fun Label.Companion.buildTextWithMap(text: String?): Label =
    if (text != null) Label.buildTextWithMap(text) else Label.buildTextWithMap("").copy(text = null)

/** A message body label: the text of [annotatedText] with the click [actions] keyed by its link tags. */
fun UiComponentFactory.buildTextWithMap(
    annotatedText: AnnotatedString,
    linkify: Boolean,
    actions: Map<String, ItemKey>,
): Label = buildPlainText(annotatedText.text).copy(links = if (linkify) actions else null)
