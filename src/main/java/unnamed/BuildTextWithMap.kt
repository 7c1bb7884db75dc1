package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A plain label whose text may be missing; without text it is kept in place but shows nothing. */
fun Label.Companion.buildTextWithMap(text: String?): Label = factory.buildPlainText(text ?: "").copy(text = text)

/** A text label holding [annotatedText] with its span styles. */
fun Label.Companion.buildTextWithMap(annotatedText: AnnotatedString): Label =
    Label.buildPlainText(annotatedText.text).copy(annotatedText = annotatedText)

/** A message body label: the text of [annotatedText] with the click [actions] keyed by its link tags. */
fun UiComponentFactory.buildTextWithMap(
    annotatedText: AnnotatedString,
    linkify: Boolean,
    actions: Map<String, ItemKey>,
): Label = buildPlainText(annotatedText.text).copy(links = if (linkify) actions else null, annotatedText = annotatedText)
