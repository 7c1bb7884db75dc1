package unnamed

import java.io.Serializable

/** What a search screen is opened with: the query and category, where it came from, and its switches. */
class SearchArgs(
    val query: String?,
    val category: Any?,
    val source: Any?,
    val includeSaved: Boolean,
    val includeHidden: Boolean,
    val includeNew: Boolean,
    val verifiedOnly: Boolean,
    val featuredOnly: Boolean,
    val fromDeepLink: Boolean,
    val area: Any?,
    val filters: Any?,
) : Serializable
