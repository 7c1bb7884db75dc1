/*
 * Serializable pairing of an advert's photos with its AdvertInfo.
 */
package unnamed

import com.ralletix.model.business.AdvertInfo
import java.io.Serializable

class PhotoInfo(
    val photos: List<ImageData>,
    val info: AdvertInfo,
) : Serializable
