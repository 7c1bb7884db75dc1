package unnamed

import android.app.Application
import androidx.activity.result.ActivityResultLauncher

/** The camera and microphone permissions video recording needs. */
class RecordVideoPermissions(app: Application) {
    private val permissions = PermissionRequest(app, 2)

    fun hasPermissions(): Boolean = permissions.isGranted()

    /** Runs [onGranted] at once when the permissions are held, else asks for them through [launcher]. */
    fun request(launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Unit) {
        if (hasPermissions()) onGranted() else launcher.launch(permissions.getPermissions())
    }
}
