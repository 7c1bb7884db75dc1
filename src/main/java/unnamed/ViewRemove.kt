package unnamed

import android.view.View

/** Takes the view out of the layout (gone). */
fun View.remove() = gone()
