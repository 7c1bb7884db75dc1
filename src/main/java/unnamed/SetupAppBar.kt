package unnamed

import android.view.View

/** Keeps a screen's app bar clear of the status bar. */
fun setupAppBar(appBar: View) = appBar.applyTopInsets()
