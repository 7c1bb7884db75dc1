/*
 * Reads string resource id through the fragment, which must be attached.
 */
package unnamed

import androidx.fragment.app.Fragment

fun Fragment.string(id: Int): String = getString(id)
