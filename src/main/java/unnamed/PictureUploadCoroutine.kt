/*
 * Uploads a pending photo on the background dispatcher and returns a PendingPhotoUpload. The photo
 * field is null when the upload throws an Exception or returns no picture.
 */
package unnamed

import java.io.File
import com.ralletix.model.business.PendingPhoto

suspend fun FlowHandler.uploadPicture(
    picture: PendingPhoto,
    category: String
): PendingPhotoUpload {
    return try {
        val photoInfo = kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
            (primaryDependency as SearchListRepository).uploadPhoto(picture, category)
        }.picture
        // The local file is deleted only after a picture came back. A failed delete is recorded as
        // non-fatal and does not change the result.
        if (photoInfo != null) {
            val path = picture.filePath
            try {
                File(path).delete()
            } catch (ex: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", ex)
            }
        }
        PendingPhotoUpload(
            pendingPhoto = picture,
            photo = photoInfo
        )
    } catch (ex: Exception) {
        AnalyticsEventBus.recordNonFatal("upload picture", ex)
        PendingPhotoUpload(
            pendingPhoto = picture,
            photo = null
        )
    }
}
