/*
 * Watches window insets and calls hide(0L) on the MainNavigationBar while the soft keyboard is
 * visible, otherwise calling show only if the bar is currently hidden.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Updates the [MainNavigationBar] when the keyboard visibility changes.
 */
class InsetsListener(
    private val owner: MainNavigationBar
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        if (insetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
            owner.hide(0L)
        } else if (owner.bottomBarHidden) {
            owner.show()
        }
        // The insets go on to the view's own handling, so this listener does not consume them.
        return view.onApplyWindowInsets(insets)
    }
}
