package unnamed

import android.content.pm.PackageManager

/** Whether the device has a camera to record with. */
class CameraFeatureChecker {
    fun hasCameraFeature(): Boolean =
        AppContextProvider.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
