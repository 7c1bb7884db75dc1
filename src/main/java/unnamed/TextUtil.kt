package unnamed

/** Text put into the search box. */
object TextUtil {
    /** The query as typed into the search box: trimmed, and empty for none. */
    fun formatQuery(query: String?): String = query?.trim().orEmpty()
}
