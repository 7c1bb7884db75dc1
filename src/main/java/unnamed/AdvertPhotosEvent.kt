/*
 * Closed set of requests the advert photos screen posts to its host; because the interface is
 * sealed, a `when` over it in this module can be exhaustive without an else branch.
 */
package unnamed

import android.net.Uri
import java.io.Serializable

/** What the AdvertPhotos screen asks its host to do (handled by UiEventConsumer). */
sealed interface AdvertPhotosEvent

data class AdvertPhotosTakePhoto(val uri: Uri) : AdvertPhotosEvent

data class AdvertPhotosShowMessage(val message: String) : AdvertPhotosEvent

data class AdvertPhotosShowPermissionsRationale(val args: Serializable) : AdvertPhotosEvent

data class AdvertPhotosShowPostAdvertSheet(val args: Serializable) : AdvertPhotosEvent

/**
 * The caption may be null, but the photoId is always required.
 */
data class AdvertPhotosEditCaption(val caption: String?, val photoId: String) : AdvertPhotosEvent

data class AdvertPhotosOpenGallery(val args: Serializable) : AdvertPhotosEvent

object AdvertPhotosShowInfo : AdvertPhotosEvent

data class AdvertPhotosReorder(val advertId: String, val photos: List<com.ralletix.model.business.PendingPhoto>) : AdvertPhotosEvent

data class AdvertPhotosShowExtraListings(val args: Serializable) : AdvertPhotosEvent

object AdvertPhotosReload : AdvertPhotosEvent

data class AdvertPhotosFinish(val result: Serializable) : AdvertPhotosEvent

object AdvertPhotosBack : AdvertPhotosEvent

data class AdvertPhotosError(val error: Throwable) : AdvertPhotosEvent

object AdvertPhotosPickPhoto : AdvertPhotosEvent

data class AdvertPhotosRequestPermissions(val permissions: Array<String>) : AdvertPhotosEvent

/**
 * Idle, Loading and the other objects carry no data; each is a single instance, so equality is
 * identity.
 */
object AdvertPhotosIdle : AdvertPhotosEvent

object AdvertPhotosLoading : AdvertPhotosEvent
