package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.ralletix.model.business.PendingPhoto

// Starts all uploads at once, then collects the results in list order.
suspend fun uploadPendingPhotos(
    owner: FlowHandler?,
    instructions: List<PendingPhoto>,
    errorTitle: String
): List<PendingPhotoUpload> = coroutineScope {
    // Every upload starts before any result is awaited; the first failure cancels the rest and is
    // rethrown here.
    instructions.map {
        async {
            owner!!.uploadPicture(it, errorTitle)
        }
    }.map { it.await() }
}
