package unnamed

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Sets the icon appearance of a window's system bars. */
abstract class InsetsControllerBase {
    abstract fun setLightSystemBars(light: Boolean)

    protected fun applyLight(window: Window?, light: Boolean) {
        if (window == null) return
        val compat = WindowInsetsControllerCompat(window, window.decorView)
        compat.isAppearanceLightStatusBars = light
        compat.isAppearanceLightNavigationBars = light
    }
}

/** From API 30: the window's own insets controller. */
class InsetsControllerApi30(
    val controller: WindowInsetsController?,
    val viewHolder: SoftwareKeyboardControllerCompat,
) : InsetsControllerBase() {
    var window: Window? = null

    override fun setLightSystemBars(light: Boolean) = applyLight(window, light)
}

/** Below API 30: the window's decor view flags. */
class InsetsControllerLegacy(val window: Window, val viewHolder: SoftwareKeyboardControllerCompat) : InsetsControllerBase() {
    override fun setLightSystemBars(light: Boolean) = applyLight(window, light)
}

/** Final window settings once the bars are coloured. */
object SystemBarsHelper {
    /** The bars keep the colours given; the system adds no contrast scrim over them. */
    @JvmStatic
    fun finishWindowSetup(window: Window) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }
}
