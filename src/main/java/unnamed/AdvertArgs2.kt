package unnamed

import com.ralletix.model.business.Picture
import java.io.Serializable

/** The advert request ComponentFactory.createAdvertRequest builds (a different shape from [AdvertArgs]). */
data class AdvertArgs2(
    val feedIdentifier: Boolean,
    val entityId: String,
    val isCloud: Boolean,
    val isGenericVertical: Boolean,
    val isHorizontalTwoCard: Picture?,
    val isUnboundedGenericHorizontal: Serializable?,
    val isSpotlightVertical: Boolean,
    val isSpotlightHorizontal: Boolean,
) : Serializable
