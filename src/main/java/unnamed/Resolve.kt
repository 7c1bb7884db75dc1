package unnamed

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour resource resolved against the view's context and theme. */
fun ThemeColors.resolve(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
