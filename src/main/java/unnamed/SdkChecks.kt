/*
 * Reports whether the device runs Android 13 (API 33) or later.
 */
package unnamed

import android.os.Build

object SdkChecks {
    @JvmStatic
    fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
