/*
 * Lets callers close any dialog fragment through dismissSheet, exactly as dismiss does.
 */
package unnamed

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissSheet() = dismiss()
