package unnamed

import java.io.Serializable

// the destination is required but not kept
class NavigationEdge(
    val id: String,
    val data: Clock?,
    val from: Advert2,
    to: Advert2,
) : Serializable
