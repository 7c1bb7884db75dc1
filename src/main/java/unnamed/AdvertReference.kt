package unnamed

import java.io.Serializable

/** Points at one advert; [type] tells which list or screen it came from. */
data class AdvertReference(val id: String, val type: Int = 0) : Serializable
