package unnamed

import android.view.View

/** Pads [view]'s bottom by the navigation bar's height. */
fun applyBottomInsets(view: View) = view.applyBottomInsets()
