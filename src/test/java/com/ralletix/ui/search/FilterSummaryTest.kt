/*
 * Drives the results screen through ResultsScreen against the test server. It hides one of two
 * adverts, opens the filters, checks the row titles and icons, then turns on the include-hidden
 * option and shows the results again. Each step waits through waitFor, so it runs only after the
 * previous step has been drawn.
 */
package com.ralletix.ui.search

import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.texts
import com.ralletix.ui.widget.SummaryView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter summary titles its rows and ends each with its chevron; a tick on it (hidden adverts included) searches again with it: the hidden advert is listed again. */
@RunWith(RobolectricTestRunner::class)
class FilterSummaryTest : ServerTest() {

    @Test
    fun includingHiddenAdvertsListsThemAgain() {
        // Two adverts share one place. One is hidden and must leave the list, and the other proves
        // the list has loaded, so the absence check cannot pass on an empty list.
        server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        server.addPlace("Brixton")
        server.addOfferedAdvert("Attic room with a view", "Brixton", "SW2 1AB", 640)
        server.addOfferedAdvert("Double room by the market", "Brixton", "SW2 1AA", 750)
        val screen = ResultsScreen.open("Brixton", "ann@test.example", "secret1")
        screen.row("Double room by the market").findViewById<Button>(R.id.btnHide).performClick()
        // Waits until the hide has taken effect before opening the filters, so the advert's later
        // return can only come from the filter.
        screen.waitFor { screen.texts().takeIf { "Double room by the market" !in it && "Attic room with a view" in it } }

        screen.tap(screen.activity.getString(R.string.filters))
        // Waits until the adapter has at least one item, which the scroll to the last position
        // below relies on.
        val rows = screen.waitFor { screen.activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount ?: 0 > 0 } }
        val titles = screen.waitFor { texts(rows).takeIf { screen.activity.getString(R.string.availability) in it } }
        // No row title may still hold a '%'. The titles' list is the failure message.
        assertTrue(titles.toString(), titles.none { "%" in it })
        // Only laid-out children that are SummaryView are checked. At least one must exist, and
        // each must have a drawable in its icon.
        val chevrons = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<SummaryView>().map { it.findViewById<ImageView>(R.id.icon) }
        assertTrue(chevrons.isNotEmpty() && chevrons.all { it.drawable != null })
        // Scrolls to the last row so that the include-hidden option is laid out for the tap.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        screen.tap(screen.activity.getString(R.string.includeHidden))
        screen.tap(screen.activity.getString(R.string.show_results))

        // row waits up to 5 s and throws if the hidden advert never comes back, so this line is
        // the test's assertion.
        screen.row("Double room by the market")
    }
}
