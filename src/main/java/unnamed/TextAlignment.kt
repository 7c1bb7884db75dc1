package unnamed

/** Text items align their text with Compose's TextAlign (TextAlign.Center is value 3). */
typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
