package com.ralletix.ui.screen

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Signed out, the Account tab's prompt (register or log in) opens the new or existing account choice (J3), where both go on. */
@RunWith(RobolectricTestRunner::class)
class SignedOutAccountTest : ServerTest() {

    @Test
    fun promptOpensTheAccountChoice() {
        val activity = Launcher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.log_in))
        clickText(activity.window.decorView, activity.getString(R.string.log_in))
        ShadowLooper.idleMainLooper()
        assertEquals(NewExistingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
