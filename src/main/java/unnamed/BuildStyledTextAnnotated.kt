package unnamed

/** A text element of [factory] showing [annotatedText] with its span styles. */
fun UiComponentFactory.Companion.buildStyledText(factory: UiComponentFactory, annotatedText: AnnotatedText): Label =
    factory.buildPlainText(annotatedText.text).copy(annotatedText = annotatedText)
