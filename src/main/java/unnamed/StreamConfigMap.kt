package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

/** The camera's stream configuration map; a camera without one throws. */
fun CameraCharacteristicsCompat.streamConfigMap(): StreamConfigurationMap =
    get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
