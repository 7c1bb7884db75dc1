package unnamed

import android.view.View

/** Puts the soft keyboard away from this view's window (the screen opens with no field being edited). */
fun View.setHidden() = KeyboardUtils.hideKeyboard(this)
