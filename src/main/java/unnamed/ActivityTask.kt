/*
 * Replays one queued lifecycle callback, chosen by code, on the sink of the MeasurementService
 * that the callbacks object targets.
 */
package unnamed

import android.app.Activity

/** One queued lifecycle event; code: resumed 0, started 1, stopped 2, paused 3, destroyed 4. */
class ActivityTask(val callbacks: MultiLifecycleCallbacks, val activity: Activity, val code: Int) : Runnable {

    override fun run() {
        val sink = (callbacks.target as MeasurementService).sink
        // Any code outside 0 to 3, such as 4 or 7, is handled as destroyed.
        when (code) {
            0 -> sink.onActivityResumed(activity)
            1 -> sink.onActivityStarted(activity)
            2 -> sink.onActivityStopped(activity)
            3 -> sink.onActivityPaused(activity)
            else -> sink.onActivityDestroyed(activity)
        }
    }
}
