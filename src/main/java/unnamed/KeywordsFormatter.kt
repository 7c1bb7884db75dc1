package unnamed

/** The keywords of a search as its filter summary row shows them. */
object KeywordsFormatter {
    /** The trimmed keywords of [filters]; empty when none are set. */
    fun formatKeywords(filters: FilterSet): String = filters.keyword?.trim().orEmpty()
}
