/*
 * Sets an activity window's bar colours: the status bar from a colour value, the navigation bar
 * from a colour resource.
 */
package unnamed

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours an activity's system bars. */
object EdgeToEdgeHelper {
    @Suppress("DEPRECATION")
    fun setSystemBarColors(activity: Activity, @ColorInt statusBarColor: Int, @ColorRes navigationBarColor: Int) {
        activity.window.statusBarColor = statusBarColor
        // Resolved through ContextCompat because this parameter is a resource id, not a colour.
        activity.window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor)
    }
}
