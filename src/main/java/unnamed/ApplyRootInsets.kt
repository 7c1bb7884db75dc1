package unnamed

import android.view.View

/** Pads a screen's root view by the navigation bar's height; its toolbar takes the top inset. */
fun applyRootInsets(root: View) = root.applyBottomInsets()
