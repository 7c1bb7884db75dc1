package unnamed

import com.ralletix.ui.screen.RecordVideoFragment

/**
 * Records video with [RecordVideoFragment]
 */
private suspend fun RecordVideoFragment.recordVideo() {
    startRecording()
}
