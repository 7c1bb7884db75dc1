package com.ralletix.ui.screen

import android.os.Looper
import android.view.View
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J54: the bottom bar's Post ad tab shows the choice of advert type. */
@RunWith(RobolectricTestRunner::class)
class PostAdvertTest {

    @Test
    fun postAdTabShowsTheAdTypeChoice() {
        val activity = Launcher.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.placeAdvertFragment).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrollView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardRoomOffered).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardRoomWanted).visibility)
    }
}
