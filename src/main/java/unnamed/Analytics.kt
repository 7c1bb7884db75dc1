package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers a handler runs its work on: main for the screen, io for storage and network. */
class Analytics {
    val main: CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher = Dispatchers.IO
    val default: CoroutineDispatcher = Dispatchers.Default

    // The legacy media screen's analytics, sent through the app's analytics bus: an error, and a
    // video accepted or rejected (cause 1 too large, 2 too long) from the camera or the gallery.
    fun logException(action: String, e: Throwable) = AnalyticsEventBus.recordNonFatal(action, e)
    fun trackOfferedCameraVideoAccepted() = AnalyticsEventBus.trackVideoUpload(true, true)
    fun trackWantedCameraVideoAccepted() = AnalyticsEventBus.trackVideoUpload(false, true)
    fun trackOfferedGalleryVideoAccepted() = AnalyticsEventBus.trackVideoUpload(true, false)
    fun trackWantedGalleryVideoAccepted() = AnalyticsEventBus.trackVideoUpload(false, false)
    fun trackOfferedCameraVideoRejected(cause: Int) = rejected(cause, true, true)
    fun trackWantedCameraVideoRejected(cause: Int) = rejected(cause, false, true)
    fun trackOfferedGalleryVideoRejected(cause: Int) = rejected(cause, true, false)
    fun trackWantedGalleryVideoRejected(cause: Int) = rejected(cause, false, false)

    private fun rejected(cause: Int, offered: Boolean, camera: Boolean) = AnalyticsEventBus.trackVideoUploadError(
        if (cause == 1) "Video uploaded is too big" else "Video uploaded is too long", offered, camera)

    companion object {
        private val shared by lazy { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = shared
    }
}
