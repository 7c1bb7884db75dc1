/*
 * Static helper that closes a given camera2 CameraDevice by calling close().
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

public abstract class CameraDeviceUtil {
    public static void closeDevice(@NonNull CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
