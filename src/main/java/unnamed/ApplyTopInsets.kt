package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Pads the view's top by the status bar's height. */
fun View.applyTopInsets() {
    val top = paddingTop
    applyInsets { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
        insets
    }
}
