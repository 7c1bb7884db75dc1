/*
 * Checks that signing in without the notification permission shows the permissions sheet only the
 * first time. The test signs in and polls for the sheet fragment by its tag. It then finds the
 * clickable Compose node labelled Grant permissions and invokes its click action, and checks that
 * the activity asked for POST_NOTIFICATIONS alone. After it removes the sheet it signs in again
 * and expects no sheet within the polling window.
 */
package com.ralletix.ui.screen

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** Signing in without the notification permission opens the prompt that asks for it, once on the device. */
@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest : ServerTest() {

    @Test
    fun signInAsksForNotificationsOnce() {
        server.addAccount("nia@test.example", "secret4", "Nia", "Fox")
        val activity = Launcher.start() as FragmentActivity
        val login = AppModule.provideLoginService(App.instance.generatedComponent() as AppModule)
        login.login("nia@test.example", "secret4")
        val sheet = prompt(activity) as Fragment
        // It explains what notifications bring; Grant asks for the permission to post them.
        var grant: SemanticsNode? = null
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            // The unmerged semantics tree is searched so that the node carrying both the label and
            // the click action is reached directly; the result stays null until Compose has laid
            // out the sheet.
            grant = composeRoot(sheet.requireView())?.let { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Grant permissions") }
            if (grant != null) break
            Thread.sleep(100)
        }
        assertTrue(texts(sheet.requireView()).toString(), "Allow notifications" in texts(sheet.requireView()))
        grant!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // The sheet is removed by hand so that the second lookup cannot find this same fragment
        // again; only a newly shown sheet would count.
        activity.supportFragmentManager.findFragmentByTag("PermissionsBottomSheet")?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        login.login("nia@test.example", "secret4")
        assertNull(prompt(activity))
    }

    /**
     * Returns the sheet fragment, or null after 30 rounds of idling and 100 ms sleeps (about three
     * seconds); null is what the second sign-in must give.
     */
    private fun prompt(activity: FragmentActivity): Any? {
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            activity.supportFragmentManager.findFragmentByTag("PermissionsBottomSheet")?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
