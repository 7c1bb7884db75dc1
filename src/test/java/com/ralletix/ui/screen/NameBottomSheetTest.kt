package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.AppModule

/** The settings' Name row opens the name sheet, and the saved name reaches the server. */
@RunWith(RobolectricTestRunner::class)
class NameBottomSheetTest : ServerTest() {

    companion object {
        /**
         * Runs once before the tests of this class, so the account exists before the activity
         * starts and is not added again for each test.
         */
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addAccount("cy@test.example", "secret3", "Cy", "Dunn")
        }
    }

    @Test
    fun savedNameReachesTheServer() {
        val activity = Launcher.start() as FragmentActivity
        // Signing in through the login service replaces the login screen; the Account tab shows
        // Settings only after this sign-in.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("cy@test.example", "secret3")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        // The settings open once the account's alerts are loaded.
        waitFor(activity, activity.getString(R.string.name))
        clickText(activity.window.decorView, activity.getString(R.string.name))

        // The settings screen is the nav host's primary fragment, so the sheet is looked up in its
        // child fragment manager under the tag NameBottomSheet, not in the activity's.
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val settings = host.childFragmentManager.primaryNavigationFragment!!
        // The sheet is shown by a fragment transaction and its view inflates later, so this polls
        // up to 50 rounds (100 ms of looper time and a 100 ms sleep each) until both name fields
        // exist.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val view = settings.childFragmentManager.findFragmentByTag("NameBottomSheet")?.view
            if (view != null && fields(view).size == 2) break
            Thread.sleep(100)
        }
        val sheet = settings.childFragmentManager.findFragmentByTag("NameBottomSheet") as NameBottomSheet
        val (first, last) = fields(sheet.requireView())
        first.setText("Cyril")
        last.setText("Dunne")
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.accountName("cy@test.example") == "Cyril Dunne") break
            Thread.sleep(100)
        }
        assertEquals("Cyril Dunne", server.accountName("cy@test.example"))
    }

    /**
     * Collects every TextInputEditText under the view depth first in child order, which the
     * destructuring above relies on to take the first-name field first and the last-name field
     * second.
     */
    private fun fields(view: View): List<TextInputEditText> = when (view) {
        is TextInputEditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
