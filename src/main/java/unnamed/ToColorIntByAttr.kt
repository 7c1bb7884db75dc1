package unnamed

import android.view.View
import androidx.annotation.ColorRes

/** The colour of resource [id] for this view's current theme. */
fun View.toColorIntByAttr(@ColorRes id: Int): Int = color(id)
