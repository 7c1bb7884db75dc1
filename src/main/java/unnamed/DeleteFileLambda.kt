/*
 * Builds a suspend block that uploads a pending photo through the repository's PictureDao and
 * deletes the local file only when the upload returns a photo. Any exception during the upload
 * yields a PendingPhotoUpload with a null photo instead of propagating.
 */
package unnamed

import java.io.File
import com.ralletix.model.business.PendingPhoto

private fun deletePendingPhotoFile(
    storage: PhotoRepository,
    fileInfo: PendingPhoto,
    title: String
): suspend WorkScope.() -> PendingPhotoUpload = {
    try {
        // If primaryDependency is not a PictureDao, the cast throws, and the outer catch turns
        // that into a null-photo result.
        val photo = (storage.primaryDependency as PictureDao)
            .upload(fileInfo, title)
            .execute()

        if (photo != null) {
            try {
                File(fileInfo.filePath).delete()
            } catch (t: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", t)
            }
        }

        PendingPhotoUpload(
            fileInfo = fileInfo,
            photo = photo
        )
    } catch (e: Exception) {
        PendingPhotoUpload(
            fileInfo = fileInfo,
            photo = null
        )
    }
}
