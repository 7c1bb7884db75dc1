package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import java.util.Date
import java.util.concurrent.Executor

/**
 * A client that keeps a realtime stream of config updates open: whether a stream may be opened,
 * until when the server asked it to back off, and how a stream is opened with the installation's
 * id and token.
 */
interface RealtimeStreamClient {
    val installations: FirebaseInstallationsApi
    val executor: Executor

    fun canMakeHttpStreamConnection(): Boolean

    /** The time before which no stream is opened. */
    fun backoffEndTime(): Date

    /** Tries again once the backoff time has passed. */
    fun retryHttpConnectionWhenBackoffEnds()

    fun createRealtimeConnection(idTask: Task<String>, tokenTask: Task<InstallationTokenResult>): Task<Any?>

    /** Starts reading the stream the task opened, or schedules a retry when it failed. */
    fun onStreamOpened(streamTask: Task<Any?>)
}
