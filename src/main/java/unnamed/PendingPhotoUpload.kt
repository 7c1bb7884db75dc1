package unnamed

import java.io.Serializable

/**
 * Both properties are stored in Serializable state, so PendingPhoto and Picture must be
 * serializable too.
 */
class PendingPhotoUpload(val pendingPhoto: PendingPhoto, val photo: Picture?) : Serializable
