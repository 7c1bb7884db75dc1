package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Pads the view's bottom by the navigation bar's height. */
fun View.applyBottomInsets() {
    val bottom = paddingBottom
    applyInsets { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + bars.bottom)
        insets
    }
}
