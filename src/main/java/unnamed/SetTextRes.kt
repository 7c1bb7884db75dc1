/*
 * Sets a TextView's text from a string resource id.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setTextRes(@StringRes id: Int) = setText(id)
