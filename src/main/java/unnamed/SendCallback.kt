package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Runs when a crash report's send completes: a report that was sent has its file deleted and the
 * callback answers true; a failed send keeps the file for the next attempt and answers false.
 */
class SendCallback(val kind: Int, val owner: SearchListRepository) : Continuation<ReportWithSession, Boolean> {
    override fun then(task: Task<ReportWithSession>): Boolean {
        if (!task.isSuccessful) return false
        task.result.reportFile.delete()
        return true
    }
}
