package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** The dimension [id] in whole pixels. */
fun Fragment.resolveDimension(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
