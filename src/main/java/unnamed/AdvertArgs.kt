package unnamed

import java.io.Serializable

/** Arguments of the advert details screen, passed under "args". */
data class AdvertArgs(
    val origin: String,
    val advertId: String,
    val showPromotion: Boolean,
    val offered: Boolean,
    val searchId: String?,
    val retryWithOtherType: Boolean,
    val openedFromList: Boolean,
    val shouldMarkViewed: Boolean,
) : Serializable
