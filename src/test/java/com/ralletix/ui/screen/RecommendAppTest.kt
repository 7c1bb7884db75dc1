/*
 * Opens the Account tab, taps its Recommend app row and checks that a chooser is started wrapping
 * a send intent whose subject is the try-app string built with the app name and whose text opens
 * with a fixed phrase naming the app.
 */
package com.ralletix.ui.screen

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Account screen's Recommend app row offers a message about the app to share through another app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class RecommendAppTest : ServerTest() {

    @Test
    fun recommendRowOffersAMessageToShare() {
        val activity = Launcher.start() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.recommend_app))
        // clickText reports whether it found the text and clicked it, so a missing row fails here.
        assertTrue(clickText(activity.window.decorView, activity.getString(R.string.recommend_app)))
        ShadowLooper.idleMainLooper()

        // The chooser is read from the application's shadow, so it must be started through the
        // application context rather than the activity.
        val chooser = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer API levels but still returns the
        // wrapped intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val appName = activity.getString(R.string.app_name)
        assertEquals(activity.getString(R.string.try_app, appName), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("I'm using the $appName app"))
    }
}
