package unnamed

import androidx.camera.core.SafeCloseImageReaderProxy

/**
 * The capture node of PriceCalculator's capture pipeline (kind 20): the input it was given and
 * the image reader it feeds, each set once. [kind] is the caller's node number.
 */
class LocalStore(val kind: Int) {
    var inputEdge: Any? = null
    var reader: SafeCloseImageReaderProxy? = null
}
