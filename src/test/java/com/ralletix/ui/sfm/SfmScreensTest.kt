package com.ralletix.ui.sfm

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.ralletix.Launcher
import com.ralletix.ui.sfmEvent.SfmEventFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The events list host and an event's screen open in the program's activity, the event's with
 * the view model the app's factory builds. Blocker: no first-commit file opens either fragment (no
 * navigation id, nav graph, deep link, push type, NavHostActivity args type or account row names
 * them), and their Compose content (FragmentScreenContent kinds 6 and 3) and the event's view model
 * are in no first-commit file, so they draw nothing; the test adds them to the launcher activity
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
class SfmScreensTest {

    @Test
    fun hostAndEventOpen() {
        val activity = Launcher.start() as FragmentActivity
        val host = SfmHostFragment()
        val event = SfmEventFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).add(android.R.id.content, event).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(host.requireView() is ComposeView)
        assertTrue(event.requireView() is ComposeView)
        assertNotNull(event.viewModel)
    }
}
