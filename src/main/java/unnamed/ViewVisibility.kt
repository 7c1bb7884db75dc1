/*
 * Short aliases for the view visibility, text emptiness and pixel dimension helpers.
 */
package unnamed

import android.view.View
import androidx.annotation.DimenRes

fun View.setVisible() = show()

fun View.setGone() = gone()

fun CharSequence?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun View.dimension(@DimenRes id: Int): Int = getDimensionPixelSize(id)
