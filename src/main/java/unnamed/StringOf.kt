/*
 * Reads a string resource through the fragment, which must be attached.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.stringOf(@StringRes id: Int): String = getString(id)
