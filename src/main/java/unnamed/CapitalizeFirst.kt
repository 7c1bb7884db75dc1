package unnamed

/** [text] with its first letter in upper case. */
fun AppUtils.capitalizeFirst(text: String): String = text.replaceFirstChar { it.titlecase() }
