package com.ralletix.ui.screen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import unnamed.ComponentHolder

/**
 * The account's adverts list (its My adverts row) shows the adverts the server holds for the signed-in user, on the
 * first tab, which is titled for the offered adverts the pager puts there; scrolled to its end, it shows the next page.
 */
@RunWith(RobolectricTestRunner::class)
class MyAdvertsTest : ServerTest() {

    @Test
    fun myAdvertsListed() {
        server.addAccount("dan@test.example", "s3cret!", "Dan", "Reed")
        server.addMyAdvert("dan@test.example", "Sunny double room in Leith", "live")
        // More than the server's page of 20.
        for (i in 2..25) server.addMyAdvert("dan@test.example", "Room number $i", "live")
        val main = Launcher.start() as MainActivity
        // Signed in as the login screen does (LoginEmailTest covers the screen itself).
        AppModule.provideLoginService((main.application as ComponentHolder).generatedComponent() as AppModule)
            .login("dan@test.example", "s3cret!")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        openMyAdverts(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewMyAdverts)
        val rows = {
            generateSequence(listOf<View>(list)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        var texts = listOf<String>()
        for (i in 0 until 30) {
            texts = rows()
            if ("Sunny double room in Leith" in texts) break
            Thread.sleep(100)
            looper.idleFor(Duration.ofMillis(100))
        }
        assertTrue(texts.toString(), "Sunny double room in Leith" in texts)
        // Scrolled to its end and settled, the list asks for the next page (the rooms offered tab pages).
        for (i in 0 until 30) {
            list.scrollBy(0, 5000)
            looper.idleFor(Duration.ofMillis(100))
            texts = rows()
            if ("Room number 25" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "Room number 25" in texts)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("Rooms offered", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }
}

/** Opens "My adverts" as a user does: the Account tab, then its My adverts row (AccountEvent.OpenAdverts). */
fun openMyAdverts(activity: Activity) {
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
    val row = activity.getString(R.string.my_adverts)
    waitFor(activity, row)
    check(clickText(activity.window.decorView, row))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
