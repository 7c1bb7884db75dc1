package unnamed

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/** The camera and microphone permissions video recording needs (and storage writes below Android Q). */
class RecordVideoPermissions(private val app: Application) {
    private val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    fun hasPermissions(): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED }

    /** Runs [onGranted] at once when the permissions are held, else asks for them through [launcher]. */
    fun request(launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Unit) {
        if (hasPermissions()) onGranted() else launcher.launch(permissions)
    }
}
