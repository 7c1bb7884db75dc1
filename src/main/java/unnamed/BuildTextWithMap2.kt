package unnamed

/** A text element showing [styledText] with its span styles. */
fun UiComponentFactory.Companion.buildTextWithMap2(styledText: AnnotatedText): Label =
    Label.factory.buildPlainText(styledText.text).copy(annotatedText = styledText)
