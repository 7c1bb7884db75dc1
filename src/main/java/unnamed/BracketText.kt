package unnamed

/** This text with its bracketed parts in bold, [mode] telling which brackets count. */
fun String.parseBracketAnnotationsDefault(mode: BracketScope): AnnotatedText =
    ComponentDispatcher.parseBracketAnnotationsDefault(this, mode)

/** A text row whose bracketed parts are shown in bold. */
fun TextItem.Companion.buildTextWithTags(text: String): TextItem =
    create(spannedText = ComponentDispatcher.parseBracketAnnotationsDefault(text, EachBracketScope))
