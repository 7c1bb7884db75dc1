package unnamed

/** Formats the names shown on the conversation screen. */
object UiFormatters {

    /** [name] with the first letter of each word in upper case, e.g. "anne marie" gives "Anne Marie". */
    @JvmStatic
    fun capitalizeName(name: String?): String =
        name.orEmpty().split(" ").joinToString(" ") { part -> part.replaceFirstChar { it.titlecase() } }

    /** First and last name joined by a space; a blank part is left out. */
    @JvmStatic
    fun fullName(firstName: String?, lastName: String?): String =
        listOf(firstName, lastName).filterNot { it.isNullOrBlank() }.joinToString(" ")
}
