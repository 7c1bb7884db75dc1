package unnamed

import android.util.Size
import androidx.camera.core.impl.DeferrableSurface

/**
 * What the capture node is fed: the camera output size and formats, whether images go through
 * processing, the edges images and requests arrive on, and the surface the camera writes to.
 */
class CaptureInput(
    val size: Size,
    val inputFormat: Int,
    val outputFormat: Int,
    val useProcessing: Boolean,
    val imageEdge: EdgeHolder,
    val requestEdge: EdgeHolder,
) {
    var surface: DeferrableSurface? = null
}
