package unnamed

import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window

/** Frame durations of the tracked activities, in one histogram per metric. */
class FrameMetricsTracker {
    var trackingFlags: Int = 0
    var metrics: Array<SparseIntArray?> = arrayOfNulls(9)
    var activities: ArrayList<Any?> = ArrayList()
    var listener: Window.OnFrameMetricsAvailableListener? = null
}

/** Adds each frame's total duration, in whole milliseconds, to the tracker's first histogram. */
class FrameMetricsListener(private val tracker: FrameMetricsTracker) : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        if (tracker.trackingFlags and 1 != 0) {
            val histogram = tracker.metrics[0] ?: return
            val durationMs = ((frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) + 500000L) / 1000000L).toInt()
            histogram.put(durationMs, histogram.get(durationMs) + 1)
        }
    }
}
