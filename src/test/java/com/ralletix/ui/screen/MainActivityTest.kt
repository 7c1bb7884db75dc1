/*
 * Checks the launcher activity's bottom bar and its navigation. The first test reads the bar's
 * five items, their order and titles, and the home fragment the nav host shows. The second visits
 * each other tab, presses back, and finally presses back on home. Both advance the main looper's
 * clock so navigation and fragment transactions settle before anything is read.
 */
package com.ralletix.ui.screen

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The launcher activity shows the bottom bar with its five tabs and the home destination.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ServerTest() {

    @Test
    fun launcherShowsBottomBarAndHome() {
        val activity = Launcher.start()
        // A second of looper time lets the posted navigation and fragment work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(bar.isShown)
        // An alpha of 1 means the bar is fully drawn, not faded.
        assertEquals(1f, bar.alpha)
        val items = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
        assertEquals(
            listOf(R.id.homeFragment, R.id.conversationsListFragment, R.id.savedAdvertsListHostFragment,
                R.id.placeAdvertFragment, R.id.accountFragment),
            items.map { it.itemId }
        )
        // Titles are resolved through the activity, so they match whatever locale the test runs
        // with.
        assertEquals(
            listOf(R.string.search, R.string.messages, R.string.saved_ads_nav_bar, R.string.post_ad_short, R.string.account)
                .map { activity.getString(it) },
            items.map { it.title.toString() }
        )
        assertEquals(R.id.homeFragment, bar.selectedItemId)

        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        // The primary navigation fragment of the nav host is the fragment of the current
        // destination.
        val home = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("com.ralletix.ui.screen.HomeFragment", home.javaClass.name)
        assertEquals(View.VISIBLE, home.requireView().visibility)
    }

    /**
     * Each tab opens its screen and back comes home; back on home finishes the activity, which
     * Android then destroys (the activity's retained component is told it is gone).
     */
    @Test
    fun backFromEachTabComesHomeAndBackFromHomeFinishes() {
        // launch returns the controller, which the test needs to drive the activity to destroyed
        // at the end.
        val controller = Launcher.launch()
        val activity = controller.get() as FragmentActivity
        val looper = shadowOf(Looper.getMainLooper())
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // Home is left out of the list. Each round starts from home and must come back to it, so
        // one failed back press shows up at its own tab.
        for (tab in listOf(R.id.conversationsListFragment, R.id.savedAdvertsListHostFragment, R.id.placeAdvertFragment, R.id.accountFragment)) {
            bar.selectedItemId = tab
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals(tab, host.navController.currentDestination?.id)
            activity.onBackPressedDispatcher.onBackPressed()
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
            // The bar's selection has to follow the back navigation, not only the nav controller.
            assertEquals(R.id.homeFragment, bar.selectedItemId)
        }
        // With home alone on the back stack, navigation no longer consumes back, so the activity
        // finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // Robolectric does not destroy a finishing activity by itself, so the test drives the
        // lifecycle to destroy.
        controller.pause().stop().destroy()
    }
}
