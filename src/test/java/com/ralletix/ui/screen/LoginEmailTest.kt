/*
 * Signs a known account in through the email form. The flow goes chooser, login screen, then the
 * email fragment, and the test polls until the login activity finishes and the session manager
 * reports a session. It then checks the server's side and the result code, and hands the result
 * back to the chooser by hand.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.widget.EditText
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
import unnamed.AppModule
import unnamed.ComponentHolder
import unnamed.SessionManager

/** Signing in with an account's email and password opens its session in the app and on the server, and closes the login screens with it. */
@RunWith(RobolectricTestRunner::class)
class LoginEmailTest : ServerTest() {

    @Test
    fun emailAndPasswordSignIn() {
        server.addAccount("cara@test.example", "s3cret!", "Cara", "Moss")
        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        // Kept whole, because its intent ties the login's result back to this request.
        val request = shadowOf(chooser).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        waitForSavedAccountsSearch(login)
        login.findViewById<View>(R.id.btnEmail).performClick()
        // Lets the navigation to the email form run before its fields are looked up.
        ShadowLooper.idleMainLooper()

        login.findViewById<EditText>(R.id.txtEmailInput).setText("cara@test.example")
        login.findViewById<EditText>(R.id.txtPasswordInput).setText("s3cret!")
        login.findViewById<View>(R.id.btnSignIn).performClick()

        // The session manager is reached as the component's request-client provider; the cast
        // holds only while that provider yields a SessionManager.
        val sessions = ((login.application as ComponentHolder).generatedComponent() as AppModule).requestClientProvider.get() as SessionManager
        // Signing in runs off the main thread. The loop stops only once both conditions hold, or
        // after 50 rounds of 100 ms.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (login.isFinishing && sessions.isLoggedIn()) break
            Thread.sleep(100)
        }
        assertTrue(sessions.isLoggedIn())
        assertEquals("cara@test.example", sessions.session?.email)
        assertTrue(server.isSignedIn("cara@test.example"))
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The chooser hands the result on to its own caller and closes too.
        shadowOf(chooser).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(chooser.isFinishing)
    }
}
