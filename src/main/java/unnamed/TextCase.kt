package unnamed

/** Case helpers for the search texts shown to the user. */
object TextCase {
    /** Each space-separated word in lower case with its first letter upper-cased; null gives "". */
    fun capitalize(text: String?): String =
        text.orEmpty().split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

    /** [word] without the punctuation around or inside it. */
    fun normalizeWord(word: String): String = word.filter { it.isLetterOrDigit() }
}
