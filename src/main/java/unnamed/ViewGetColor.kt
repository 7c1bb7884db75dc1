package unnamed

import android.view.View
import androidx.annotation.ColorRes

/** The colour [id] against this view's context, as [color]. */
fun View.getColor(@ColorRes id: Int): Int = color(id)
