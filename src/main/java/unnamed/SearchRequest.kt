package unnamed

import java.io.Serializable

/**
 * The class is Serializable, so every field type must be serializable as well, or writing the
 * request will fail.
 */
class SearchRequest(
    val from: ThreadKey,
    val mode: SearchMode,
    val filters: FilterSet,
    val builderName: String,
) : Serializable
