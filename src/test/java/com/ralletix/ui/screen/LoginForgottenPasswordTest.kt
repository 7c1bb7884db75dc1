/*
 * Opens the email sign-in, moves to the forgotten-password form and submits an address. It waits
 * for the navigation controller to leave that form, which happens once the server has answered.
 * Then it checks that the server sent a reminder and that the screen, back on the email form,
 * shows a message naming the address.
 */
package com.ralletix.ui.screen

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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

/** "forgotten password" on the email sign-in screen asks the server to send the account a reminder, and says where it went. */
@RunWith(RobolectricTestRunner::class)
class LoginForgottenPasswordTest : ServerTest() {

    @Test
    fun resetSendsAReminder() {
        server.addAccount("dan@test.example", "forgot-me", "Dan", "Hall")
        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        waitForSavedAccountsSearch(login)
        login.findViewById<View>(R.id.btnEmail).performClick()
        ShadowLooper.idleMainLooper()
        login.findViewById<View>(R.id.btnForgottenPassword).performClick()
        ShadowLooper.idleMainLooper()
        // The login screens navigate through a NavHostFragment, so the current destination id
        // tells which form is showing.
        val nav = (login as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.loginForgottenPasswordFragment, nav.navController.currentDestination?.id)

        login.findViewById<EditText>(R.id.txtEmailInput).setText("dan@test.example")
        login.findViewById<View>(R.id.btnResetPassword).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            // Leaving this destination is the sign that the reset request came back; the loop
            // gives up after about five seconds.
            if (nav.navController.currentDestination?.id != R.id.loginForgottenPasswordFragment) break
            Thread.sleep(100)
        }
        assertTrue(server.reminderSent("dan@test.example"))
        // A successful reset returns to the email form, not to the method screen.
        assertEquals(R.id.loginEmailFragment, nav.navController.currentDestination?.id)
        ShadowLooper.idleMainLooper()
        // A text equal to the bare address, such as the email field's own, does not pass; the
        // match must contain more than the address.
        assertTrue(texts(login.window.decorView).any { it.contains("dan@test.example") && it != "dan@test.example" })
    }
}
