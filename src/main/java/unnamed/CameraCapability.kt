package unnamed

import androidx.camera.core.CameraSelector

/**
 * A camera selector together with its list of quality selectors.
 */
data class CameraCapability(
    val cameraSelector: CameraSelector,
    val qualitySelector: MutableList<Any>
)
