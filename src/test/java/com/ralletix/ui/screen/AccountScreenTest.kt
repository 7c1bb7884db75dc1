package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.search.ResultsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfig
import unnamed.AppModule

/** The Account tab shows the signed-in user's name and the account rows; Log out and Terms act. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        }
    }

    @Test
    fun accountTabShowsTheSignedInUser() {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("ann@test.example", "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment

        val texts = waitFor(activity, "Ann Lee")
        assertTrue(texts.toString(), "Ann Lee" in texts && activity.getString(R.string.settings) in texts)
    }

    /**
     * Log out ends the session, here and on the server, and the hub shows what it shows to nobody signed in: no
     * Log out, the log-in prompt. Terms and conditions opens the site's terms page.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun logOutSignsOutAndTermsOpenTheTermsPage() {
        server.addAccount("cy@test.example", "secret4", "Cy", "Orr")
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("cy@test.example", "secret4")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.log_out))
        assertTrue(server.isSignedIn("cy@test.example"))

        clickText(activity.window.decorView, activity.getString(R.string.log_out))
        val texts = waitFor(activity, activity.getString(R.string.log_in))
        assertTrue(texts.toString(), activity.getString(R.string.log_in) in texts && listOf("Cy Orr", activity.getString(R.string.log_out)).none { it in texts })
        for (i in 0 until 50) if (server.isSignedIn("cy@test.example")) Thread.sleep(100)
        assertFalse(server.isSignedIn("cy@test.example"))

        clickText(activity.window.decorView, activity.getString(R.string.terms_conditions))
        for (i in 0 until 50) if (shadowOf(activity).peekNextStartedActivity() == null) ShadowLooper.idleMainLooper().also { Thread.sleep(100) }
        assertEquals(AppConfig.get().termsUrl(), shadowOf(activity).peekNextStartedActivity()?.data.toString())
    }

    /** The Account header opens the signed-in user's own profile, as the server has it, with the edit button. */
    @Test
    fun headerOpensMyProfile() {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("ann@test.example", "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, "Ann Lee")
        activity.findViewById<View>(R.id.imgAvatarForeground).performClick()

        val screen = ResultsScreen(activity)
        val registered = activity.getString(R.string.registered)
        val texts = screen.waitFor { screen.texts().takeIf { it.containsAll(listOf("Ann has not added a photo yet", registered)) } }
        assertTrue(texts.toString(), listOf("Ann Lee", activity.getString(R.string.edit_profile)).all { it in texts })
    }
}

/** The texts on the activity's screen once [text] shows (or after five seconds). */
fun waitFor(activity: Activity, text: String): List<String> {
    var texts = emptyList<String>()
    for (i in 0 until 50) {
        ShadowLooper.idleMainLooper()
        texts = texts(activity.window.decorView)
        if (text in texts) break
        Thread.sleep(100)
    }
    return texts
}

/**
 * What the program's threads throw and leave uncaught while [block] runs: each a stop on a device. Firebase's
 * own threads, which find no Play services here, are left out.
 */
fun stops(block: () -> Unit): List<Throwable> {
    val stops = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (!thread.name.startsWith("Firebase")) stops += e }
    try {
        block()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
    return stops.toList()
}

/** Clicks the clickable view around the text [text] under [view]. */
fun clickText(view: View, text: String): Boolean = when {
    view is TextView && view.text.toString() == text && view.isShown -> {
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
    view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    else -> false
}
