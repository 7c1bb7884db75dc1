package unnamed

import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * A set of runtime permissions; [isPermissionRequired] is true once every one of them is held
 * (the notification request answers true below Android 13, where no runtime grant exists).
 */
abstract class BasePermissionRequest(val app: Application, val kind: Int) : PermissionChecker {

    abstract fun getPermissions(): Array<String>

    open fun isPermissionRequired(): Boolean =
        getPermissions().all { ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED }

    override fun isGranted(): Boolean = isPermissionRequired()

    /** Runs [onGranted] at once when the permissions are held, else asks for them through [launcher]. */
    fun request(launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Unit) {
        if (isPermissionRequired()) onGranted() else launcher.launch(getPermissions())
    }
}
