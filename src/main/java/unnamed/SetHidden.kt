package unnamed

import android.view.View

fun View.setHidden() = hide()
