package unnamed

/**
 * Splits a full name at spaces: the first word is the first name, the last word the last name,
 * and a one-word name is handed back whole as the last name.
 */
object FullNameParser {
    fun parseFirstName(fullName: String): String = fullName.trim().substringBefore(' ')

    fun parseLastName(fullName: String): String = fullName.trim().substringAfterLast(' ')
}

fun String.cleanName(): String = trim()

fun String.normalizeName(): String = trim().lowercase()
