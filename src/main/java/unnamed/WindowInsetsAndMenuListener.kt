package unnamed

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils

/** Applies window insets to a view's padding, and follows the state of a menu. */
interface WindowInsetsAndMenuListener {
    fun applyWindowInsets(view: View, insets: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat

    fun onStateChanged(menu: MenuBuilder, open: Boolean)

    fun shouldSkip(menu: MenuBuilder): Boolean
}
