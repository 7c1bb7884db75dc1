package unnamed

import java.io.Serializable

/** The arguments of the advert photos screen; [disabled] makes the photos read-only. */
data class PhotoRecord(val disabled: Boolean = false) : Serializable
