package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.GoogleOneTapStandIn
import unnamed.SignInEvent

/** A saved password picked in Google's one-tap sheet signs in on the server and closes the login screen with it. */
@RunWith(RobolectricTestRunner::class)
class OneTapSignInTest : ServerTest() {

    @Test
    fun pickedSavedPasswordSignsIn() {
        server.addAccount("dev@test.example", "pa55word", "Dev", "Rao")
        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        // Robolectric records the intent the chooser started for a result but does not start the
        // activity, so the login screen is built from that recorded intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The one-tap sheet answers under request code 1, as SmartLockManager asks it to.
        shadowOf(login).callOnActivityResult(1, Activity.RESULT_OK, GoogleOneTapStandIn.pick("dev@test.example", "pa55word"))
        // Sign-in completes asynchronously; up to 50 rounds of looper idling and 100 ms sleeps are
        // allowed before the assertions.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (login.isFinishing) break
            Thread.sleep(100)
        }
        assertTrue(server.isSignedIn("dev@test.example"))
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("dev@test.example", (shadowOf(login).resultIntent.getSerializableExtra("args") as SignInEvent).email)
    }
}
