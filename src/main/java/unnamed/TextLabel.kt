package unnamed

import java.io.Serializable

/** A search results source: the saved search with [id], kept in step with the shown filters. */
data class TextLabel(val id: String) : Serializable
