/*
 * Forwards a navigation-icon click listener to the toolbar's own setter.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar

fun Toolbar.setOnNavigationClickListener(listener: View.OnClickListener) = setNavigationOnClickListener(listener)
