package unnamed

/** Joins a user's initials, first then last. */
object InitialsFormatter {
    @JvmStatic
    fun combine(first: String, last: String): String = first + last
}
