/*
 * Reads a fragment's string resource by id; the fragment must be attached.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.stringResource(@StringRes id: Int): String = getString(id)
