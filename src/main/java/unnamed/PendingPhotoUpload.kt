/*
 * Pairs a pending photo with its optional picture, as a Serializable object.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.PendingPhoto
import com.ralletix.model.business.Picture

class PendingPhotoUpload(val pendingPhoto: PendingPhoto, val photo: Picture?) : Serializable
