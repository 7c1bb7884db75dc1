package unnamed

import android.os.Build

/** Checks of the platform version the app runs on. */
object BuildVersion {
    fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= 33
}
