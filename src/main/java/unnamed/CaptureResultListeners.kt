package unnamed

import android.hardware.camera2.TotalCaptureResult

/** The capture results a camera session is waiting for: each listener says when it has what it waited for. */
class CaptureResultListeners {
    @JvmField val listeners: MutableSet<CaptureResultListener> = HashSet()
}

fun interface CaptureResultListener {
    /** True once this listener is done and can be removed. */
    fun onCaptureResult(result: TotalCaptureResult): Boolean
}
