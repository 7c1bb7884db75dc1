package unnamed

import android.app.Activity

object WindowUtils {

    /**
     * Paints the status bar of [activity]'s window in [color].
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
