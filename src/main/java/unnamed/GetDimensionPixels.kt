package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** The dimension's size in whole pixels. */
fun Fragment.getDimensionPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
