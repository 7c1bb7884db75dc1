package unnamed

import java.io.Serializable

/** A search results source: the search the server knows by [id]. */
data class HeaderLabel(val id: String) : Serializable
