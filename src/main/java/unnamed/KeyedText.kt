package unnamed

/** A text of a sheet with the key its tap sends. */
data class KeyedText(val text: String, val key: Any?)
