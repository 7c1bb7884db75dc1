/*
 * Finds the NavController of an activity's primary navigation fragment. The casts throw when the
 * activity is not a FragmentActivity or that fragment is not a NavHostFragment.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object ActivityNavigation {

    /**
     * The controller of [activity]'s primary navigation host.
     */
    fun findNavController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}
