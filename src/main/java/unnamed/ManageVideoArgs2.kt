package unnamed

import java.io.Serializable

/** Opens the video screen of an advert with its current video, if any. */
data class ManageVideoArgs2(val advertId: String, val videoId: String?) : Serializable
