/*
 * Shows or hides a view through ViewUtils3's visible-or-gone helper.
 */
package unnamed

import android.view.View

fun View.setVisibleOrGone(isVisible: Boolean) = ViewUtils3.setVisibleOrGone(isVisible, this)
