package com.ralletix.ui.screen

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Signed out, the Account tab's prompt (register or log in) opens the new or existing account choice, which opens registration or login. */
@RunWith(RobolectricTestRunner::class)
class SignedOutAccountTest : ServerTest() {

    @Test
    fun promptOpensTheAccountChoice() {
        val choice = openAccountChoice()
        choice.findViewById<View>(R.id.btnRegister).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(choice).nextStartedActivityForResult.intent.component!!.className)
        choice.findViewById<View>(R.id.btnSignIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(choice).nextStartedActivityForResult.intent.component!!.className)
    }
}

/** Starts the program signed out and taps the Account tab's "log in": the new or existing account choice it starts. */
internal fun openAccountChoice(): NewExistingActivity {
    val activity = Launcher.start()
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
    waitFor(activity, activity.getString(R.string.log_in))
    clickText(activity.window.decorView, activity.getString(R.string.log_in))
    ShadowLooper.idleMainLooper()
    val started = shadowOf(activity).nextStartedActivity
    assertEquals(NewExistingActivity::class.java.name, started?.component?.className)
    val choice = Robolectric.buildActivity(NewExistingActivity::class.java, started).setup().get()
    ShadowLooper.idleMainLooper()
    return choice
}
