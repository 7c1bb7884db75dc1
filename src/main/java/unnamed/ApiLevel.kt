package unnamed

import android.os.Build

/** Android API level checks. */
object ApiLevel {
    /** From Android 10 on, photos and videos are saved without the storage permission. */
    fun isNewApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
