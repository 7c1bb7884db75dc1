package unnamed

import android.view.View

/** Pads a screen's toolbar by the status bar's height. */
fun applyToolbarInsets(toolbar: View) = toolbar.applyTopInsets()
