/*
 * A single Robolectric test signs an account in, opens Account → Settings → Password and drives
 * the authentication sheet twice, first with a wrong password and then with the right one. The
 * local sheet function polls the current settings screen's child fragments by tag, and the
 * activity's shared account view model is where a successful check would be published.
 */
package com.ralletix.ui.screen

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.AccountSharedViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.ComponentHolder

/**
 * The authentication sheet, which Settings → Password opens, checks the signed-in user's password with
 * the server; a wrong one is refused, the right one answers the settings as authenticated, which open the
 * new-password sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationSheetTest : ServerTest() {

    @Test
    fun passwordReauthentication() {
        server.addAccount("dan@test.example", "pa55word", "Dan", "Reyes")
        val main = Launcher.start() as FragmentActivity
        val component = (main.application as ComponentHolder).generatedComponent() as AppModule
        // The login runs on its own thread and is joined, so the session exists before the Account
        // tab is selected.
        Thread { AppModule.provideLoginService(component).login("dan@test.example", "pa55word") }.apply { start(); join() }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(main, main.getString(R.string.settings))
        clickText(main.window.decorView, main.getString(R.string.settings))
        waitFor(main, main.getString(R.string.password))
        clickText(main.window.decorView, main.getString(R.string.password))
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        fun sheet(tag: String): Fragment? {
            for (i in 0 until 40) {
                ShadowLooper.idleMainLooper()
                // The primary navigation fragment is read afresh each round, so it is whatever
                // screen is on top at that moment.
                val sheet = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag(tag)
                if (sheet?.view != null) return sheet
                Thread.sleep(100)
            }
            return null
        }
        val sheet = sheet("AuthenticationBottomSheet")!!

        sheet.requireView().findViewById<EditText>(R.id.editText).setText("wrong-one")
        sheet.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // Waits, for up to about five seconds, until the progress bar is no longer visible,
        // meaning the answer to the wrong password has been handled.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (sheet.requireView().findViewById<View>(R.id.progressBar).visibility != View.VISIBLE) break
            Thread.sleep(100)
        }
        // A refused password leaves the shared authentication response unset.
        assertNull(ViewModelProvider(main)[AccountSharedViewModel::class.java].authenticationResponses.value)

        sheet.requireView().findViewById<EditText>(R.id.editText).setText("pa55word")
        sheet.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // The right password is shown to work by the new-password sheet appearing within about
        // four seconds.
        assertNotNull(sheet("PasswordBottomSheet"))
    }
}
