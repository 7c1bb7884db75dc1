/*
 * Sets a toolbar's title from a string; null clears it.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

fun Toolbar.setToolbarTitle(title: String?) {
    this.title = title
}
