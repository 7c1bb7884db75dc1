/*
 * Chooses Android runtime permissions from a type code and tells the base request whether they
 * still need to be asked for. The array is fixed once at construction, and getPermissions returns
 * that same array for every type.
 */
package unnamed

import android.Manifest
import android.app.Application

class PermissionRequest(
    app: Application,
    private val type: Int
) : BasePermissionRequest(app, 1) {

    /**
     * Type 1 asks for notifications. Type 2 asks for camera and audio, and type 3 for camera
     * alone, and both add storage writing below Android Q. Any other value, including 0, falls
     * back to fine location.
     */
    private val permissions: Array<String> = when (type) {
        1 -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        2 -> {
            if (ViewUtils3.isAndroidQOrLater()) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        3 -> {
            if (ViewUtils3.isAndroidQOrLater()) {
                arrayOf(Manifest.permission.CAMERA)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun getPermissions(): Array<String> {
        return when (this.type) {
            0 -> this.permissions
            1 -> this.permissions
            2 -> this.permissions
            else -> this.permissions
        }
    }

    /**
     * Below Tiramisu, type 1 returns true without calling the base check. Every other type, and
     * type 1 on Tiramisu or later, defers to the base class.
     */
    override fun isPermissionRequired(): Boolean {
        return when (this.type) {
            // Notification permission only has to be requested on newer platform versions
            1 -> if (ViewUtils3.isAndroidTiramisuOrLater()) {
                super.isPermissionRequired()
            } else {
                true
            }
            else -> super.isPermissionRequired()
        }
    }
}
