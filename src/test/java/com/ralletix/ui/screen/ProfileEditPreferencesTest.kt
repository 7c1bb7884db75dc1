/*
 * Registers a new account the way a user does, lands on the profile-edit screen the wizard starts,
 * changes the first name through the name dialog, applies it from the toolbar menu and confirms
 * with the password, then checks that the test server holds the new full name and that the screen
 * finishes. registerFromTheAccountTab is a top-level helper that returns that screen, built from
 * the intent the wizard recorded. waitUntil bridges the gap between taps and the asynchronous list
 * fill and server call by idling the main looper between checks.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The legacy settings where a new registration ends (ProfileEditPreferencesActivity, as the email wizard starts it): it shows
 * the account and its email preferences, and a new name, applied with the password, reaches the
 * server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditPreferencesTest : ServerTest() {

    @Test
    fun appliedNameReachesTheServer() {
        val activity = registerFromTheAccountTab("di@test.example")
        // The preference list is filled after setup, so reading texts before its first child
        // appears would miss the account fields.
        waitUntil { activity.findViewById<LinearLayout>(R.id.activity_editprofile_ll).childCount > 0 }
        val shown = texts(activity.window.decorView)
        // The registered full name, the email and at least one email-preference label must all be
        // on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Di Evans", "di@test.example", "New message email")))

        activity.findViewById<View>(R.id.activity_editprofile_tvName).performClick()
        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.dialog_editprofile_name_tvFirstName).setText("Diana")
        nameDialog.findViewById<View>(R.id.dialog_bPositive).performClick()
        // The apply item sits on the toolbar inside the activity's first fragment, not on an
        // activity action bar, and performIdentifierAction runs it as a tap would.
        val toolbar = activity.supportFragmentManager.fragments.first().requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.menu_item_apply, 0)
        // Applying opens a password confirmation, which is now the latest dialog and replaces the
        // name dialog as the one to fill.
        val confirmDialog = ShadowDialog.getLatestDialog()
        confirmDialog.findViewById<EditText>(R.id.dialog_editprofile_confirm_etConfirmPassword).setText("Secret#Four4")
        confirmDialog.findViewById<View>(R.id.dialog_bPositive).performClick()

        // The server's stored name joins first and last names, so the new first name with the
        // registered last name gives the expected value.
        waitUntil { server.accountName("di@test.example") == "Diana Evans" && activity.isFinishing }
        assertEquals("Diana Evans", server.accountName("di@test.example"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Polls up to 100 times with 100 ms sleeps, about ten seconds in all; on timeout it returns
     * without failing, leaving the asserts that follow to report it.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }
}

/** Registers Di Evans under [email] as a user does: the Account tab's log-in prompt, Register, the email wizard; opens the screen the wizard then starts. */
fun registerFromTheAccountTab(email: String): ProfileEditPreferencesActivity {
    val main = Launcher.start()
    main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
    // The Account tab shows its log-in prompt only once loaded, so wait for that text before
    // clicking it.
    waitFor(main, main.getString(R.string.log_in))
    clickText(main.window.decorView, main.getString(R.string.log_in))
    ShadowLooper.idleMainLooper()
    // Robolectric only records started activities, so each next screen is built here from the
    // intent its predecessor recorded.
    val choice = Robolectric.buildActivity(NewExistingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    choice.findViewById<View>(R.id.btnRegister).performClick()
    val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(choice).nextStartedActivityForResult.intent).setup().get()
    fun click(id: Int) { register.findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
    click(R.id.btnEmail)
    // The Email button starts an activity for a result; answering it with RESULT_CANCELED lets the
    // wizard go on with its own typed fields.
    shadowOf(register).receiveResult(shadowOf(register).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
    register.findViewById<EditText>(R.id.txtFirstNameInput).setText("Di")
    register.findViewById<EditText>(R.id.txtLastNameInput).setText("Evans")
    click(R.id.btnContinue)
    register.findViewById<EditText>(R.id.txtEmailInput).setText(email)
    click(R.id.btnContinue)
    register.findViewById<EditText>(R.id.txtPasswordInput).setText("Secret#Four4")
    click(R.id.btnContinue)
    click(R.id.btnSeeker)
    click(R.id.btnGetStarted)
    // Waits up to about five seconds for registration to finish; only then has it recorded the
    // intent for the profile-edit screen.
    for (i in 0 until 50) { ShadowLooper.idleMainLooper(); if (register.isFinishing) break; Thread.sleep(100) }
    return Robolectric.buildActivity(ProfileEditPreferencesActivity::class.java, shadowOf(register).nextStartedActivity).setup().get()
}
