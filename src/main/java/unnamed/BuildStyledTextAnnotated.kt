package unnamed

/** A text element of [factory] showing [annotatedText]'s text (a label carries no span styles). */
fun UiComponentFactory.Companion.buildStyledText(factory: UiComponentFactory, annotatedText: AnnotatedText): Label =
    factory.buildPlainText(annotatedText.text)
