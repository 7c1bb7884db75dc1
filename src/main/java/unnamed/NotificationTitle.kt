package unnamed

/**
 * A conversation push's "title" holds the contact's name and the advert's title as
 * "name - advert title".
 */
object NotificationTitle {
    private const val SEPARATOR = " - "

    @JvmStatic
    fun extractTitle(title: String?): String = title.orEmpty().substringBefore(SEPARATOR).trim()

    @JvmStatic
    fun extractSubtitle(title: String?): String =
        title.orEmpty().substringAfter(SEPARATOR, "").trim()

    @JvmStatic
    fun formatTitle(title: String, subtitle: String): String =
        if (subtitle.isBlank()) title else title + SEPARATOR + subtitle
}
