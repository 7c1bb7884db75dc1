package com.ralletix.ui.screen

import android.os.Looper
import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J5: the program's home screen, as the launcher shows it, lists the blog posts the server publishes,
 * and its start stops nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list composes only the rows that fit
class HomeScreenTest : ServerTest() {

    companion object {
        /** The exceptions that reach the main thread's last handler: on a device they stop the app. */
        val stops = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        private var handler: Thread.UncaughtExceptionHandler? = null

        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addBlogPost("Moving-in checklist", "What to sort out first", "https://blog.example/moving-in")
            // The app's handler hands on what it does not ignore to the handler set before the app
            // starts: Android's stops the app; here it is kept. (Firebase's session service, which
            // Robolectric does not bind, fails on Firebase's own threads.)
            handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) stops.add(e) }
        }

        @AfterClass
        @JvmStatic
        fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    @Test
    fun homeShowsTheBlogPostsTheServerPublishes() {
        val activity = Launcher.start()

        var texts = emptyList<String>()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            texts = texts(activity.window.decorView)
            if ("Moving-in checklist" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "Moving-in checklist" in texts)
        assertEquals(emptyList<Throwable>(), stops)
    }
}
