package unnamed

import com.ralletix.ui.screen.RecordVideoFragment

/**
 * Waits for the pending job, if any, and clears it, then completes the cleanup.
 */
suspend fun RecordVideoFragment.cleanupRecordVideo() {
    val job = pendingJob
    if (job != null) {
        // The join comes before clearing, so completeCleanup only runs once the pending job has
        // finished.
        job.join()
        pendingJob = null
    }
    RecordVideoFragment.completeCleanup(this)
}
