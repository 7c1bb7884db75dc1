package unnamed

/** A text element showing [styledText] with its span styles. */
fun UiComponentFactory.Companion.buildTextWithMap2(styledText: AnnotatedText): Label =
    Label.factory.buildPlainText(styledText.text).copy(annotatedText = styledText)

/** A text element showing [text] in the default colour. */
fun UiComponentFactory.Companion.buildTextWithMap2(text: String): Label = Label.buildTextWithMap(text)
