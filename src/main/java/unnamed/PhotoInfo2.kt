package unnamed

import com.ralletix.model.business.AdvertPostedInfo
import com.ralletix.model.business.PendingPhoto
import java.io.Serializable

/** The pending-photos screen's args: the photos of a posted advert with their upload results, and the advert. */
class PhotoInfo2(val photos: List<PendingPhotoUpload>, val info: AdvertPostedInfo) : Serializable

/** The pending-photos draft: the photos still shown, in upload order, and the advert they go to. */
class PhotoListHolder2(val photos: MutableList<PendingPhotoUpload>, val info: AdvertPostedInfo) : Serializable

/** The photo waiting to be uploaded. */
val PendingPhotoUpload.picture: PendingPhoto get() = pendingPhoto

val PendingPhoto.position: Int get() = sortOrder

/** The advert the photos are uploaded to. */
val AdvertPostedInfo.targetId: String get() = advertId
