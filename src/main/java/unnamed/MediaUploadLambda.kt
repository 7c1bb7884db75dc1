/*
 * Runs one of three suspend bodies chosen by branch. Branch 0 adds picked photos to a picker,
 * branch 1 checks and starts a video upload, and branch 2 builds a swatch list for a query. invoke
 * creates a fresh instance with the same fields and the given completion, then runs its body at
 * once. first, second and flag are read per branch.
 */
package unnamed

import com.ralletix.model.business.AdvertPhotosResponse.PhotoLimitReached

import android.media.MediaPlayer
import android.net.Uri

class MediaUploadLambda(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    completion: ResumeHandle?,
    val branch: Int
) : SuspendingBlock(1, completion), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The only argument is the completion handle. first and second must match the branch's
        // types, or the casts throw ClassCastException.
        val completion = p1 as ResumeHandle
        return when (branch) {
            0 -> MediaUploadLambda(first as SelectedMedia, second as MediaPickerViewModel, flag, completion, 0)
                .invokeSuspend(Unit)
            1 -> MediaUploadLambda(first as VideoUploadViewModel, second as Uri, flag, completion, 1)
                .invokeSuspend(Unit)
            else -> MediaUploadLambda(first as SwatchViewModel, second as String, flag, completion, 2)
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (branch) {
            0 -> {
                val media = first as SelectedMedia
                val viewModel = second as MediaPickerViewModel
                // The 15-item cap applies unless the media sets bypassLimit. With 15 already
                // selected, a limit event is sent and nothing is added.
                if (!media.bypassLimit && viewModel.selectedCount() >= 15) {
                    viewModel.sendEvent(PhotoLimitReached)
                } else {
                    // flag picks the secondary list over the primary one.
                    val list = if (flag) viewModel.secondaryItems else viewModel.primaryItems
                    MediaPickerViewModel.addItems(list, media.items, null)
                }
                return Unit
            }
            1 -> {
                val uri = second as Uri
                val viewModel = first as VideoUploadViewModel
                var duration: Int? = null
                // Any failure to open or read the video leaves duration null, which is then
                // treated as unreadable; this includes create returning null.
                try {
                    val player = MediaPlayer.create(viewModel.context, uri)
                    val length = player.duration
                    player.reset()
                    player.release()
                    duration = length
                } catch (e: Exception) {
                }
                // VideoCheckDone is returned for every rejected video; only an accepted video
                // returns the startUpload result.
                var outcome: VideoUploadResult = VideoCheckDone
                if (duration == null) {
                    viewModel.report(VideoUploadIssue.UNREADABLE)
                    viewModel.sendEvent(VideoUnreadable)
                } else {
                    val isEditing = viewModel.isEditing
                    val tracker = viewModel.tracker
                    // Duration limit in milliseconds
                    if (duration.toLong() > 300000L) {
                        // Reached only for durations strictly above 300000 ms, which is five
                        // minutes; exactly 300000 passes.
                        viewModel.report(VideoUploadIssue.TOO_LONG)
                        viewModel.report(VideoDurationDetail(duration))
                        tracker.trackVideoRejected("Video uploaded is too big", isEditing, flag)
                        viewModel.sendEvent(VideoTooLong)
                    } else {
                        var tooLarge = false
                        try {
                            // A null descriptor counts as size 0 and passes. Any exception here
                            // leaves tooLarge false, so the video is accepted.
                            val size = AppContextProvider.context().contentResolver
                                .openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
                            // Size limit in bytes
                            val exceeds = size > 1073741824L
                            // 1073741824 bytes is 1 GiB; only strictly larger files are rejected.
                            if (exceeds) {
                                viewModel.report(VideoUploadIssue.TOO_LARGE)
                                viewModel.report(VideoSizeDetail(size))
                            }
                            tooLarge = exceeds
                        } catch (e: Exception) {
                        }
                        if (tooLarge) {
                            tracker.trackVideoRejected("Video uploaded is too long", isEditing, flag)
                            viewModel.sendEvent(VideoTooLarge)
                        } else {
                            tracker.trackVideoAccepted(isEditing, flag)
                            viewModel.selectedVideo = uri
                            outcome = VideoUploadViewModel.startUpload(viewModel)
                        }
                    }
                }
                return outcome
            }
            else -> {
                val query = second as String
                val viewModel = first as SwatchViewModel
                var state: SwatchListState
                try {
                    val swatches = (viewModel.draft as SwatchSource).buildSwatchList(query)
                    var selectedIndex: Int? = null
                    if (flag) {
                        // With flag set, this is the index of the first selected Swatch, or -1 if
                        // none is selected; without flag it stays null.
                        selectedIndex = swatches.indexOfFirst { it is Swatch && it.isSelected }
                    }
                    state = SwatchListLoaded(swatches, selectedIndex)
                } catch (e: Exception) {
                    state = SwatchListFailed
                }
                return state
            }
        }
    }
}
