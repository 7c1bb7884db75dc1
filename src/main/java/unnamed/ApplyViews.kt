package unnamed

import android.view.Window
import androidx.core.view.ViewCompat

/** Asks the window's views to apply the system bar insets again, after the bars have changed. */
fun Window.applyViews() {
    ViewCompat.requestApplyInsets(decorView)
}
