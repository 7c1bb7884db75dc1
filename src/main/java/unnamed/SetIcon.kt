/*
 * Sets an ActionButton's left icon from a drawable resource id.
 */
package unnamed

import com.ralletix.ui.widget.ActionButton

fun ActionButton.setIcon(iconRes: Int) = setLeftIconRes(iconRes)
