/*
 * Navigates this fragment's own NavController along the given generated directions.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)
