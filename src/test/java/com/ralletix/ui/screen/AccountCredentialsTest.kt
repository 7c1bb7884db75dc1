/*
 * Robolectric tests change an account's password and then its email through Settings, and check
 * what the test server stores afterwards. Each test runs openRow (seed the account, launch, sign
 * in, go Account → Settings → row, return the settings fragment), then authenticate on the
 * password sheet, then waitForSheet for the follow-up sheet, which only appears once
 * authentication has been answered. Waiting is done by idling the main looper and sleeping between
 * rounds, so work on other threads can finish.
 */
package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * Settings → Email asks for the current password, then the new address, which the server keeps.
 * Settings → Password asks for the current password, then the new one, which the server keeps
 * (a wrong current password is refused by the same sheet: AuthenticationSheetTest).
 */
@RunWith(RobolectricTestRunner::class)
class AccountCredentialsTest : ServerTest() {

    @Test
    fun newPasswordReachesTheServer() {
        val settings = openRow("gil@test.example", "secret5", R.string.password)
        authenticate(settings, "secret5")
        val sheet = waitForSheet(settings, "PasswordBottomSheet")!!
        // Every text field of the sheet gets the same value, so a new-password field and any
        // repeat field agree.
        fields(sheet.requireView()).forEach { it.setText("newsecret5") }
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Up to 50 rounds of 100 ms, about five seconds, for the change to reach the server; the
        // assertion after the loop does the checking.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.hasPassword("gil@test.example", "newsecret5")) break
            Thread.sleep(100)
        }
        assertTrue(server.hasPassword("gil@test.example", "newsecret5"))
    }

    @Test
    fun newEmailReachesTheServer() {
        val settings = openRow("ivy@test.example", "secret7", R.string.email)
        authenticate(settings, "secret7")
        val sheet = waitForSheet(settings, "EmailBottomSheet")!!
        fields(sheet.requireView()).forEach { it.setText("ivy.new@test.example") }
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            // The new address is checked with the unchanged password, which only matches if the
            // server moved the account to the new email.
            if (server.hasPassword("ivy.new@test.example", "secret7")) break
            Thread.sleep(100)
        }
        assertTrue(server.hasPassword("ivy.new@test.example", "secret7"))
    }

    /** Signs [email] in, opens Account → Settings and taps the row titled [row]; the settings screen. */
    private fun openRow(email: String, password: String, row: Int): Fragment {
        server.addAccount(email, password, "Gil", "Ray")
        val activity = Launcher.start() as FragmentActivity
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, password)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        waitFor(activity, activity.getString(row))
        clickText(activity.window.decorView, activity.getString(row))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // The primary navigation fragment is the screen on top after the row tap; sheets opened
        // from it are its child fragments, which is where waitForSheet looks.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun authenticate(settings: Fragment, password: String) {
        val sheet = waitForSheet(settings, "AuthenticationBottomSheet")!!
        fields(sheet.requireView()).single().setText(password)
        sheet.requireView().findViewById<View>(R.id.btnContinue).performClick()
    }

    private fun waitForSheet(parent: Fragment, tag: String): Fragment? {
        for (i in 0 until 40) {
            ShadowLooper.idleMainLooper()
            val sheet = parent.childFragmentManager.findFragmentByTag(tag)
            // A sheet counts as ready only once its view exists and holds a text field, so setText
            // never hits a sheet still being built; after 40 rounds (about four seconds) null
            // comes back and the caller's !! fails the test.
            if (sheet?.view != null && fields(sheet.requireView()).isNotEmpty()) return sheet
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Walks the view tree depth-first, collecting text fields in layout order.
     */
    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
