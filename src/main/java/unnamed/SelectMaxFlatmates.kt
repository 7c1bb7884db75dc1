package unnamed

import java.io.Serializable

/**
 * @property flatmates The selected maximum number of flatmates.
 */
data class SelectMaxFlatmates(
    val flatmates: Int?
) : Serializable
