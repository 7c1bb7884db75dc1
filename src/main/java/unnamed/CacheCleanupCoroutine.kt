/*
 * Runs one of two steps chosen by status. A status of 0 deletes each pending photo's file, then
 * marks the photos cleared in the owner's state and returns CleanupDone. Any other status
 * delegates to the owner's upload of pending photos.
 */
package unnamed

import java.io.File

internal class CacheCleanupCoroutine(
    private val owner: FlowHandler,
    private val status: Int
) {
    suspend operator fun invoke(): Any? {
        return when (status) {
            0 -> {
                deleteCache()
                owner.updateState(PhotosCleared)
                CleanupDone
            }
            else -> {
                owner.uploadPendingPhotos(false)
            }
        }
    }

    private fun deleteCache() {
        for (photo in owner.state.photos) {
            val filePath = photo.pendingPhoto.photo
            try {
                File(filePath).delete()
            } catch (e: Throwable) {
                AnalyticsEventBus.recordNonFatal("Delete file", e)
            }
        }
    }
}
