package unnamed

import com.ralletix.model.business.PendingPhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Uploads the pending-photos handler's [photos] to the advert [targetId] at once; a photo whose
 * upload fails comes back without its uploaded picture.
 */
class PhotoUploadBlock(
    private val photos: List<PendingPhoto>,
    private val handler: FlowHandler,
    private val targetId: String,
    private val completion: Any?,
) : suspend (CoroutineScope) -> List<PendingPhotoUpload> {
    override suspend fun invoke(scope: CoroutineScope): List<PendingPhotoUpload> {
        val pictureDao = handler.primaryDependency as PictureDao
        return photos.map { photo ->
            scope.async(CoroutineDispatchers.background) {
                val picture = runCatching { pictureDao.uploadPhoto(photo, targetId).picture }.getOrNull()
                PendingPhotoUpload(photo, picture)
            }
        }.awaitAll()
    }
}
