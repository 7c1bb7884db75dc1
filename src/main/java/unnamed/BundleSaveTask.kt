package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * Queued create or save-state event: built with the saved bundle it replays onActivityCreated;
 * built with a [BlockingResult] it collects the measurement state to save into it.
 */
class BundleSaveTask private constructor(
    val callbacks: MultiLifecycleCallbacks,
    val activity: Activity,
    val savedState: Bundle?,
    val result: BlockingResult?,
) : Runnable {

    constructor(callbacks: MultiLifecycleCallbacks, savedState: Bundle?, activity: Activity) :
        this(callbacks, activity, savedState, null)

    constructor(callbacks: MultiLifecycleCallbacks, activity: Activity, result: BlockingResult) :
        this(callbacks, activity, null, result)

    override fun run() {
        val sink = (callbacks.target as MeasurementService).sink
        if (result == null) {
            sink.onActivityCreated(activity, savedState)
        } else {
            val out = Bundle()
            sink.onActivitySaveInstanceState(activity, out)
            result.set(out)
        }
    }
}
