package unnamed

import java.io.Serializable

/** Results that come from the saved search with [id]. */
data class SearchResultCount(val id: String) : Serializable
