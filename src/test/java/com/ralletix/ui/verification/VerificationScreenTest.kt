package com.ralletix.ui.verification

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.ralletix.Launcher
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The verification screen opens in the program's activity with the view model the app's
 * factory builds (SwitchingProvider id 94), and on resume reads the signed-out session as not
 * verified. Blocker: no first-commit file opens this fragment (no navigation id, nav graph, deep
 * link, push type, NavHostActivity args type or account row names it), and its Compose content
 * (FragmentScreenContent kind 20) is in no first-commit file, so it draws nothing; the test adds
 * the fragment to the launcher activity itself.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationScreenTest {

    @Test
    fun opensWithItsViewModel() {
        val activity = Launcher.start() as FragmentActivity
        val fragment = VerificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(fragment.requireView() is ComposeView)
        assertFalse(fragment.viewModel.flow.isVerified.value)
    }
}
