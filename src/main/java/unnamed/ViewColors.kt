package unnamed

import android.view.View
import androidx.annotation.ColorRes

/**
 * Resolves the colour against this view's context, so day and night variants follow its theme.
 */
fun View.color(@ColorRes id: Int): Int = ResourceUtils.getColor(context, id)
