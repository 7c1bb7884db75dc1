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
    val advertRef: String? = null,
    val showCameraPlaceholder: Boolean = false,
    val picture: com.ralletix.model.business.Picture? = null,
    val advert: Any? = null,
) : Serializable
