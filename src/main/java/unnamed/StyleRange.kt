package unnamed

/** A styled range of an annotated text (Compose's AnnotatedString.Range). */
typealias StyleRange = androidx.compose.ui.text.AnnotatedString.Range<Any?>
