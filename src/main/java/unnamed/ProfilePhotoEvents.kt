package unnamed

import android.net.Uri

// Events of the profile and advert photo screens, sent by FlowHandler.

/** There is no signed-in session to load or upload a photo for. */
object NoSession

/** The signed-in user has no profile photo. */
object NoPicture : PictureUrlResult()

/** The server declined the uploaded photo. */
object PhotoUploadDeclined

object TakenPhotoUploading

object PickedPhotoUploading

data class TakenPhotoUploadFailed(val throwable: Throwable, val uri: Uri)

data class PickedPhotoUploadFailed(val throwable: Throwable, val uri: Uri)

object SomeUploadsFailed

/** All photos were uploaded; [photo] is the first of them, if any. */
data class AllPhotosUploaded(val photo: Any?)

data class ProfilePhotoError(val throwable: Throwable)

/** The user dropped the photos picked so far. */
object DiscardAction
