package unnamed

import java.io.Serializable

/** The arguments a search screen can be opened with. */
interface SearchArgs : Serializable

/** A search opened with a query and category, where it came from, and its switches. */
class SearchArgs2(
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
) : SearchArgs
