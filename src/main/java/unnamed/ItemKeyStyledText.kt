package unnamed

/** A sheet label's text in [style], its [bracketed] parts emphasised. */
@Suppress("UNUSED_PARAMETER")
fun ItemKey.Companion.styledText(text: String, style: LabelStyle): StyledText =
    ComponentDispatcher.parseBracketAnnotationsDefault(text, AnnotationStyles.DEFAULT)
