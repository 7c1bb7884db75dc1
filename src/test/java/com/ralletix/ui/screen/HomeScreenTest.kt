package com.ralletix.ui.screen

import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The program's home screen, as the launcher shows it, lists the blog posts the server publishes,
 * and its start stops nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list composes only the rows that fit
class HomeScreenTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addBlogPost("Moving-in checklist", "What to sort out first", "https://blog.example/moving-in")
        }
    }

    @Test
    fun homeShowsTheBlogPostsTheServerPublishes() {
        var texts = emptyList<String>()
        // The app's handler hands on what it does not ignore to the handler set before it starts.
        val stops = stops {
            val activity = Launcher.start()
            for (i in 0 until 50) {
                ShadowLooper.idleMainLooper()
                texts = texts(activity.window.decorView)
                if ("Moving-in checklist" in texts) break
                Thread.sleep(100)
            }
        }
        assertTrue(texts.toString(), "Moving-in checklist" in texts)
        assertEquals(emptyList<Throwable>(), stops)
    }
}
