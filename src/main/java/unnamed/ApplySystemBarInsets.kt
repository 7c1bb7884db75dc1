package unnamed

import android.view.View

/** Hands this view's insets to the system-bar insets handler, as [BaseFragment2.applySystemBarInsets] does. */
fun View.applySystemBarInsets() = applyInsets(ViewInsetsHandler(19))
