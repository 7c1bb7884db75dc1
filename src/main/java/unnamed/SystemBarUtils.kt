package unnamed

import android.os.Build
import android.view.Window

/** Settings of the system bars for full-screen video screens. */
object SystemBarUtils {
    /** The navigation bar keeps the translucent colour it was given: the system adds no contrast scrim. */
    fun applyNavigationBarStyle(window: Window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    /** The same style, under the name the video recording screen calls it by. */
    fun configureWindow(window: Window) = applyNavigationBarStyle(window)
}
