package unnamed

/** The text with its first character in title case. */
fun StringUtils.Companion.capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }
