package unnamed

import android.util.ArrayMap

/** The capture callbacks a camera control tells of each capture, and the executor each runs on. */
class CaptureCallbackSet {
    @JvmField val callbacks: MutableSet<Any?> = HashSet()
    @JvmField val callbackExecutors: ArrayMap<Any?, Any?> = ArrayMap()
}

/** A camera control that keeps a [CaptureCallbackSet]. */
interface CaptureCallbackOwner {
    val captureCallbacks: CaptureCallbackSet
}
