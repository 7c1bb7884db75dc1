/*
 * Keeps the video screen's live state, event stream and reports, and starts the upload of the
 * picked video. startUpload reads the saved args and selectedVideo, so selectedVideo must be set
 * before it is called. It posts progress to events and runs the upload on the IO dispatcher in
 * scope. Tracker sends analytics for accepted and rejected videos, using the same saved args.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Holds the manage-video screen's state and uploads the picked video; its work runs in [scope]. */
class ManageVideoRepository(
    val app: Application,
    val savedStateHandle: SavedStateHandle,
    val builder: VideoBuilder,
    val videoDao: VideoDao,
    val scope: CoroutineScope,
) : VideoRepository(VideoDaoService(videoDao), savedStateHandle.get<ManageVideoArgs>("args")?.advertId.orEmpty(), scope) {
    val context: Context
        get() = app

    /**
     * Read anew from savedStateHandle on each access, so a later change to the saved args shows
     * here.
     */
    val args: ManageVideoArgs?
        get() = savedStateHandle.get<ManageVideoArgs>("args")

    /** The video screen only ever edits an advert that exists. */
    val isEditing: Boolean = true

    val state = MutableLiveData<Any?>()

    val events = MutableLiveData<Any?>()

    val reports = ArrayList<Any>()

    var selectedVideo: Uri? = null

    val tracker = Tracker()

    /**
     * postValue works from any thread but keeps only the last value posted before the main thread
     * runs. A quick UploadStarted followed by its result can therefore reach observers as the
     * result alone.
     */
    fun sendEvent(event: Any?) = events.postValue(event)

    fun report(issue: Any) {
        reports.add(issue)
    }

    /** Runs a suspend lambda that takes its completion as its only argument. */
    fun launchUpload(block: (Any?) -> Any?) {
        scope.launch {
            // The continuation is passed to block; if block returns COROUTINE_SUSPENDED, the
            // coroutine waits until block resumes it.
            suspendCoroutineUninterceptedOrReturn<Any?> { block(it) }
        }
    }

    inner class Tracker {
        private val analytics: AnalyticsListener = AnalyticsEventBus

        fun trackVideoRejected(cause: String, isEditing: Boolean, fromCamera: Boolean) =
            analytics.trackVideoUploadError(cause, false, false)

        /**
         * offered falls back to true when no args are saved.
         */
        fun trackVideoAccepted(isEditing: Boolean, fromCamera: Boolean) =
            analytics.trackVideoUpload(args?.offered ?: true, fromCamera)
    }

    companion object {
        /** Sends the selected video for the advert in the args; the outcome comes as an event. */
        @JvmStatic
        fun startUpload(repository: ManageVideoRepository): VideoUploadResult {
            val args = repository.args
            val uri = repository.selectedVideo
            // Missing args or a missing video ends here: IncorrectVideoFile is posted and nothing
            // is uploaded.
            if (args == null || uri == null) {
                repository.sendEvent(IncorrectVideoFile)
                return VideoCheckDone
            }
            repository.sendEvent(UploadStarted)
            repository.scope.launch(Dispatchers.IO) {
                try {
                    repository.videoDao.uploadVideo(args.advertId, uri, args.offered) { }
                    repository.sendEvent(VideoUploaded)
                } catch (e: Exception) {
                    AnalyticsEventBus.recordNonFatal("Upload video", e)
                    repository.sendEvent(VideoUploadFailed)
                }
            }
            // Returned at once, before the upload finishes; the outcome arrives later as
            // VideoUploaded or VideoUploadFailed.
            return UploadStarted
        }
    }
}
