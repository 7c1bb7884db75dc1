package com.ralletix.ui.liveRentFree

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.ralletix.Launcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The live-rent-free screen opens in the program's activity with its own and the activity's
 * shared view model. Blocker: no first-commit file opens this fragment (no navigation id, nav
 * graph, deep link, push type, NavHostActivity args type or account row names it), and its Compose
 * content (FragmentComposeContent kind 21) and view model are in no first-commit file, so it draws
 * nothing; the test adds it to the launcher activity itself.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRentFreeScreenTest {

    @Test
    fun opensWithItsViewModels() {
        val activity = Launcher.start() as FragmentActivity
        val fragment = LiveRentFreeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(fragment.requireView() is ComposeView)
        assertNotNull(fragment.viewModel)
        assertNotNull(fragment.sharedViewModel)
    }
}
