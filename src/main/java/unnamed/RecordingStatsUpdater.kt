/*
 * Applies a CameraX VideoRecordEvent to RecordVideoFragment. Every event except Status is stored
 * as the fragment's recordingState. Start, Pause, Resume and Finalize events switch the record,
 * stop and flip buttons, and every event refreshes the time and size text against the limits. A
 * Finalize event opens the video viewer with the output URI and stops there. Any other event stops
 * recording once it nears the time or size limit.
 */
package unnamed

import androidx.camera.video.VideoRecordEvent
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.RecordVideoFragment
import java.util.concurrent.TimeUnit

class RecordingStatsUpdater(
    val recordingState: VideoRecordEvent,
    val fragment: RecordVideoFragment
) {

    fun update() {
        // Status updates refresh the display without replacing the fragment's stored state.
        if (recordingState !is VideoRecordEvent.Status) {
            fragment.recordingState = recordingState
        }

        val stats = recordingState.recordingStats

        // The non-null assertion throws if the fragment's binding is null.
        val binding = fragment.binding!!

        if (recordingState is VideoRecordEvent.Start) {
            binding.btnFlipCamera.hide()
            binding.btnRecord.setIconResource(R.drawable.ic_pause)
            binding.btnRecord.isEnabled = true
            binding.btnStopRecording.show()
            binding.btnStopRecording.isEnabled = true
        } else {
            // Start is handled above, so Status and any other event keep the current record icon.
            val iconResource = when (recordingState) {
                is VideoRecordEvent.Finalize -> R.drawable.ic_record
                is VideoRecordEvent.Pause -> R.drawable.ic_record
                is VideoRecordEvent.Resume -> R.drawable.ic_pause
                else -> null
            }
            if (iconResource != null) {
                binding.btnRecord.setIconResource(iconResource)
            }
            if (recordingState is VideoRecordEvent.Finalize) {
                binding.btnStopRecording.hide()
            }
        }

        // Recordings are limited to 5 minutes
        val minutesLimit = TimeUnit.MILLISECONDS.toMinutes(300000L)
        val secondsLimit = TimeUnit.MILLISECONDS.toSeconds(300000L) % 60
        val minutes = TimeUnit.NANOSECONDS.toMinutes(stats.recordedDurationNanos)
        // Seconds are the remainder within the minute, so a 125-second recording shows 2 minutes
        // and 5 seconds.
        val seconds = TimeUnit.NANOSECONDS.toSeconds(stats.recordedDurationNanos) % 60
        // Integer division truncates, so 1.9 MB recorded shows as 1.
        val sizeMB = stats.numBytesRecorded / 1024 / 1024

        binding.txtTime.show()
        binding.txtTime.text = fragment.getString(
            R.string.video_stats,
            minutes,
            seconds,
            minutesLimit,
            secondsLimit,
            sizeMB,
            1L
        )

        if (recordingState is VideoRecordEvent.Finalize) {
            val uri = recordingState.outputResults.outputUri
            val arguments = VideoViewerArgs(uri.toString())

            fragment.navigate(R.id.videoViewerFragment, arguments)

            // Returning here keeps a finalized recording from reaching the stop check below.
            return
        }

        // Stop 5 seconds before the time limit or 5 MB before 1 GB
        if (TimeUnit.NANOSECONDS.toMillis(stats.recordedDurationNanos) >= 295000L ||
            stats.numBytesRecorded >= 1068498944L
        ) {
            // This check runs on every event that is not Finalize, Status updates included.
            fragment.stopRecording()
        }
    }
}
