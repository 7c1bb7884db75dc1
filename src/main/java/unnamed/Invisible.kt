/*
 * Hides a view but keeps its space in the layout, unlike GONE.
 */
package unnamed

import android.view.View

fun View.invisible() {
    visibility = View.INVISIBLE
}
