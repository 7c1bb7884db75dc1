package unnamed

import java.io.Serializable

/** What the photo caption sheet opens with: the photo's [id] and its current caption. */
data class CaptionArgs(val id: String, val caption: String?) : Serializable
