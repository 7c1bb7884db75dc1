package com.ralletix.ui.screen

import android.os.Looper
import android.view.View
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J54: the bottom bar's Post ad tab shows the choice of advert type (no draft to resume yet). */
@RunWith(RobolectricTestRunner::class)
class PostAdvertTest {

    @Test
    fun postAdTabShowsTheAdTypeChoice() {
        val activity = Launcher.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.placeAdvertFragment).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrollView).visibility)
        val texts = texts(activity.findViewById(R.id.scrollView))
        listOf(R.string.room_ad_desc_short, R.string.whole_property_ad_desc_short, R.string.post_room_wanted_ad)
            .map { activity.getString(it) }
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(activity.findViewById<View>(R.id.bottomBar).visibility != View.VISIBLE)
    }
}
