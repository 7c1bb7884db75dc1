package unnamed

/** A range of annotated text with its item and tag. */
typealias ItemRange = androidx.compose.ui.text.AnnotatedString.Range<out Any?>
