package unnamed

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** The dimension resource [id] in whole pixels. */
fun Fragment.dimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
