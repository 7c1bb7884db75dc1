package com.ralletix.ui.screen

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J41: the bottom bar's Saved tab opens the saved adverts with its saved and recently viewed tabs. */
@RunWith(RobolectricTestRunner::class)
class SavedAdvertsListTest {

    @Test
    fun savedTabShowsSavedAndRecentlyViewed() {
        val activity = Launcher.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<android.view.View>(R.id.savedAdvertsListHostFragment).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf(R.string.tabbed_saved_adverts, R.string.tabbed_recently_viewed).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
    }
}
