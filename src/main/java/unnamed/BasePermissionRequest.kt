package unnamed

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A set of runtime permissions; [isPermissionRequired] is true once every one of them is held
 * (the notification request answers true below Android 13, where no runtime grant exists).
 */
abstract class BasePermissionRequest(val app: Application, val kind: Int) {

    abstract fun getPermissions(): Array<String>

    open fun isPermissionRequired(): Boolean =
        getPermissions().all { ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED }
}
