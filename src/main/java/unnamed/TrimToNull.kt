package unnamed

/** The trimmed text, or null when nothing is left. */
fun StringUtils.Companion.trimToNull(text: String?): String? = text?.trim()?.ifEmpty { null }
