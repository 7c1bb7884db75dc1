package unnamed

/** True for null, empty or whitespace-only text. */
fun String?.isBlankText(): Boolean = isNullOrBlank()
