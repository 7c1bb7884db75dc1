package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.widget.TextView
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

/** "existing account" opens the sign-in method screen; its email button opens the email sign-in. */
@RunWith(RobolectricTestRunner::class)
class LoginMethodTest : ServerTest() {

    @Test
    fun existingAccountOpensSignInMethods() {
        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        val intent = shadowOf(chooser).nextStartedActivityForResult.intent

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitForSavedAccountsSearch(login)
        val nav = (login as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.loginMethodFragment, nav.navController.currentDestination?.id)
        assertTrue(login.findViewById<View>(R.id.btnFacebook).isShown)
        val terms = login.findViewById<TextView>(R.id.txtTerms).text.toString()
        assertTrue(terms, terms.contains(login.getString(R.string.terms)) && terms.contains(login.getString(R.string.privacy_policy)))

        login.findViewById<View>(R.id.btnEmail).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginEmailFragment, nav.navController.currentDestination?.id)
        assertTrue(login.findViewById<View>(R.id.txtEmailInput).isShown)
    }
}

/**
 * The sign-in method screen ignores taps while it searches for saved accounts; Play services, absent here as on a
 * device without them, answer the search on their own thread. A user waits for its spinner to go, and so do tests.
 */
fun waitForSavedAccountsSearch(login: Activity) {
    for (i in 0 until 50) {
        ShadowLooper.idleMainLooper()
        if (!login.findViewById<View>(R.id.progressBarSmartLock).isShown) return
        Thread.sleep(100)
    }
    throw AssertionError("the search for saved accounts never ended")
}
