package unnamed

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

/** The processing side of the capture pipeline (PriceCalculator kind 20): the device quirks it works around. */
class ProcessingNode {
    var quirks: Quirks? = null
    var captureQuirks: List<Quirk>? = null
}
