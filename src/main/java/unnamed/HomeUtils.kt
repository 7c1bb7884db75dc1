package unnamed

import android.view.View

/**
 * The view visibility extensions, called as plain functions.
 */
object HomeUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
