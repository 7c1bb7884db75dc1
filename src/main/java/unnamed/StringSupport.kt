package unnamed

/** Text clean-up before display. */
object StringSupport {
    /** Drops leading and trailing blanks and folds inner runs of blanks to one space. */
    fun normalize(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
