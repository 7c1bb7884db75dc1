package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** View helpers of the advert details screen. */
object UiUtils {
    /** Pads [target] by the system bar insets [source] receives; nothing changes before [source] is attached. */
    fun applyInsets(target: View, source: View) {
        val insets = ViewCompat.getRootWindowInsets(source) ?: return
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        target.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }
}
