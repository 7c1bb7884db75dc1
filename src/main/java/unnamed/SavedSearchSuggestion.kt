package unnamed

/** A saved or recent search offered as a suggestion: its title, icon and subtitle, the search and its filters. */
data class SavedSearchSuggestion(
    val title: Any?,
    val icon: Int,
    val subtitle: Any?,
    val search: Any?,
    val filters: Any?,
)
