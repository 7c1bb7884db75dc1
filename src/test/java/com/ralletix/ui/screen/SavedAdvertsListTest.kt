package com.ralletix.ui.screen

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppModule

/**
 * The bottom bar's Saved tab opens the saved adverts tabs and lists the adverts the signed-in user saved, page after
 * page; a row opens the advert's details, and back comes to the tab, whose messages show on it.
 */
@RunWith(RobolectricTestRunner::class)
class SavedAdvertsListTest : ServerTest() {

    @Test
    fun savedTabListsTheSignedInUsersSavedAdverts() {
        server.addAccount("sam@test.example", "secret1", "Sam", "Hill")
        val leeds = server.addOfferedAdvert("Double room in Leeds", "Headingley", "LS6 1AA", 600)
        server.setAdvertField(leeds, "ad_text", "A quiet double room by the park.")
        server.saveAdvert("sam@test.example", leeds, "offered", "Double room in Leeds")
        server.saveAdvert("sam@test.example", "202", "wanted", "Nurse looking for a room")
        // Saved later, these 100 fill the first page: the two above are on the second.
        for (i in 1..100) server.saveAdvert("sam@test.example", "${300 + i}", "offered", "Room $i in Hull")
        val activity = Launcher.start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("sam@test.example", "secret1")

        activity.findViewById<android.view.View>(R.id.savedAdvertsListHostFragment).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf(R.string.tabbed_saved_adverts, R.string.tabbed_recently_viewed).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        looper.idleFor(Duration.ofSeconds(2))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Room 100 in Hull", (list.getChildAt(0) as TextView).text.toString())

        // Scrolled to its end and settled, the list asks for the next page, which holds the two saved first.
        val shown = { (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }
        for (i in 0 until 20) {
            list.smoothScrollBy(0, 1_000_000)
            looper.idleFor(Duration.ofSeconds(3))
            if (shown().takeLast(2) == listOf("Nurse looking for a room", "Double room in Leeds")) break
            Thread.sleep(100)
        }
        assertEquals(listOf("Nurse looking for a room", "Double room in Leeds"), shown().takeLast(2))

        // A row's tap opens that advert's details.
        assertTrue(clickText(list, "Double room in Leeds"))
        val details = waitFor(activity, "A quiet double room by the park.")
        assertTrue(details.toString(), "A quiet double room by the park." in details)

        // Offline, back comes to the Saved tab, whose list loads again, fails, keeps its adverts and says so.
        shadowOf(activity.application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val offline = activity.getString(R.string.offline_message)
        val back = ConversationListTest.waitFor(activity.window.decorView, offline)
        assertTrue(back.toString(), listOf(activity.getString(R.string.tabbed_saved_adverts), "Double room in Leeds", offline).all { it in back })
    }
}
