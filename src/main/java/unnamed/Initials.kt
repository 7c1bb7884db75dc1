package unnamed

import java.util.Locale

/** Initials and names of advertisers as the advert cards show them. */
object Initials {
    /** The upper-case first letter of [name]'s first word. */
    fun first(name: String): String = initialOf(words(name).firstOrNull())

    /** The upper-case first letter of [name]'s second word, or empty when it has one word. */
    fun second(name: String): String = initialOf(words(name).getOrNull(1))

    fun join(first: String, second: String): String = first + second

    /** First and last name separated by a space; a missing part is left out. */
    fun fullName(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName?.trim(), lastName?.trim()).filter { it.isNotEmpty() }.joinToString(" ")

    private fun words(name: String): List<String> = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

    private fun initialOf(word: String?): String = word?.first()?.toString()?.uppercase(Locale.getDefault()) ?: ""
}
