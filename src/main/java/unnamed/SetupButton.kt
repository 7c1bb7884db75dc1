package unnamed

import android.view.View

/** Keeps a button at the bottom of a screen clear of the navigation bar. */
fun setupButton(button: View) = button.applyBottomInsets()
