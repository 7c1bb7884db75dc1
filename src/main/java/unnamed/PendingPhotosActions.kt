package unnamed

import com.ralletix.viewmodel.PendingPhotosViewModel

/** The user dropped the photos still waiting to upload; [info] is the advert they belonged to. */
data class PendingPhotosDiscarded(val info: com.ralletix.model.business.AdvertPostedInfo)

val PendingPhotosViewModel.state: PendingPhotosManager get() = pendingPhotosManager

/** Uploads again the photos that failed; a failure leaves them pending. */
fun PendingPhotosViewModel.retry() {
    val handler = pendingPhotosManager
    handler.launchSafely(
        dispatcher = { handler.setState(FlowHandler.uploadPendingPhotos(handler)) },
        action = {
            handler.setState(handler.buildPendingPhotosState(false))
            handler.sendEvent(SomeUploadsFailed)
        },
    )
}

fun PendingPhotosViewModel.discard() {
    val handler = pendingPhotosManager
    handler.sendEvent(PendingPhotosDiscarded((handler.state as PhotoListHolder2).info))
}
