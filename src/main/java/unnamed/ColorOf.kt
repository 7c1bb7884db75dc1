package unnamed

import android.view.View
import androidx.annotation.ColorRes

/** The colour of resource [id] for this view's theme. */
fun View.colorOf(@ColorRes id: Int): Int = color(id)
