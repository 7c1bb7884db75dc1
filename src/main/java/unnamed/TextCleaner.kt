package unnamed

/** Text tidying for the advert title and description. */
object TextCleaner {
    /** Turns every run of whitespace into a single space. */
    fun collapseWhitespace(text: String): String = text.replace(Regex("\\s+"), " ")

    /** The text as it is stored: without the blank space around it. */
    fun cleanForSave(text: String): String = text.trim()
}
