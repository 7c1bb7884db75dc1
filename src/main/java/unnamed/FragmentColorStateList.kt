/*
 * Reads a colour state list resource through the attached fragment's context; a null result
 * throws.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.colorStateList(@ColorRes id: Int): ColorStateList = ContextCompat.getColorStateList(requireContext(), id)!!
