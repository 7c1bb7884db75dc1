package unnamed

import androidx.compose.ui.text.SpanStyle

/** The span style parsed text gets when the screen sets none of its own. */
val DefaultSpanStyle = SpanStyle()
