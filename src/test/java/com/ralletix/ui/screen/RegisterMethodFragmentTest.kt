/*
 * Opens the new/existing account choice, builds RegisterActivity from the intent its Register
 * button recorded, and reads the registration nav host's controller to check the destination
 * before and after tapping Email.
 */
package com.ralletix.ui.screen

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// "new account" on the new/existing screen opens registration on its method step; email goes on to the name step.
@RunWith(RobolectricTestRunner::class)
class RegisterMethodFragmentTest : ServerTest() {

    @Test
    fun emailChoiceOpensTheNameStep() {
        val choice = openAccountChoice()
        choice.findViewById<View>(R.id.btnRegister).performClick()
        // The choice screen starts registration for a result, so its intent is taken from the
        // recorded for-result start.
        val intent = shadowOf(choice).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.registerMethodFragment, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.btnEmail).performClick()
        // Idling runs the main-thread work the click queued, so the destination is read after
        // navigation has happened.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.registerNameFragment, nav.currentDestination?.id)
        // A visible first-name field shows the name step's layout is really on screen, not only
        // its destination id.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtFirstNameInput).visibility)
    }
}
