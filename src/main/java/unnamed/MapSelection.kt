package unnamed

import java.io.Serializable

/** The advert picked on the search results map. */
data class MapSelection(val advertId: String?) : Serializable
