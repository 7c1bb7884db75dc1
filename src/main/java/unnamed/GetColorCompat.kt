/*
 * Reads a colour resource as an int through the fragment's context.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
