package unnamed

import androidx.camera.core.CameraIdentifier
import androidx.lifecycle.LifecycleOwner

/** Identifies a lifecycle camera in the camera repository: its owner and its camera. */
data class CameraKey(val owner: LifecycleOwner, val cameraId: CameraIdentifier)
