package unnamed

import com.ralletix.spareroomuk.R

class NavDestinationListener(
    val host: MainNavigationBar,
) {

    fun onDestinationChanged(
        navController: NavigationController,
        navDestination: NavigationDestination,
    ) {
        with(host) {
            // if it's a top level destination
            if (navDestination.id == R.id.homeFragment
                || navDestination.id == R.id.conversationsListFragment
                || navDestination.id == R.id.savedAdvertsListHostFragment
                || navDestination.id == R.id.placeAdvertFragment
                || navDestination.id == R.id.accountFragment
            ) {
                // findItem returns null when the menu has no item with this id, and then nothing
                // is checked.
                bottomNavView.menu.findItem(navDestination.id)?.isChecked = true
                bottomBarHidden = true
                hide()
            } else {
                bottomBarHidden = false
                // Any other destination sets bottomBarHidden to false and shows the bar, passing
                // 300L to show.
                show(300L)
            }
        }
    }

}
