/*
 * Keeps a MainNavigationBar in step with navigation: on each destination change it checks the new
 * destination id against five top-level ids, checks the matching bottom menu item and shows the
 * bar, or otherwise calls hide on the host with a delay argument.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDestination as NavigationDestination
import com.ralletix.spareroomuk.R

class NavDestinationListener(
    val host: MainNavigationBar,
) : NavigationController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        navController: NavigationController,
        navDestination: NavigationDestination,
        arguments: Bundle?,
    ) {
        // with(host) makes bottomNavView, bottomBarHidden, show and hide resolve against the host
        // bar.
        with(host) {
            // if it's a top level destination
            if (navDestination.id == R.id.homeFragment
                || navDestination.id == R.id.conversationsListFragment
                || navDestination.id == R.id.savedAdvertsListHostFragment
                || navDestination.id == R.id.placeAdvertFragment
                || navDestination.id == R.id.accountFragment
            ) {
                // The menu item ids must equal the destination ids; findItem returns null when
                // none matches, and the safe call then skips checking.
                bottomNavView.menu.findItem(navDestination.id)?.isChecked = true
                bottomBarHidden = true
                show()
            } else {
                bottomBarHidden = false
                // Any other destination sets bottomBarHidden to false and hides the bar, passing
                // 300L to hide.
                hide(300L)
            }
        }
    }

}
