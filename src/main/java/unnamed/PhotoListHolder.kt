/*
 * Serializable holder pairing a list of pictures with their PhotoInfo.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Picture

class PhotoListHolder(
    photos: ArrayList<Picture>,

    val info: PhotoInfo
) : Serializable {
    val photos: List<Picture> = photos
}
