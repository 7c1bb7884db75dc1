package com.ralletix.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The results' filters open the filter summary; its keywords row opens the keywords filter,
 * whose words the summary then shows; its results button searches again with them, and only the
 * adverts with those words are listed.
 */
@RunWith(RobolectricTestRunner::class)
class FilterKeywordsTest : ServerTest() {

    @Test
    fun keywordsNarrowTheResults() {
        server.addPlace("Brixton")
        server.addOfferedAdvert("Attic room with a view", "Brixton", "SW2 1AB", 640)
        server.addOfferedAdvert("Double room with a garden", "Brixton", "SW2 1AA", 750)
        val screen = ResultsScreen.open("Brixton")
        screen.row("Attic room with a view")

        screen.tap(screen.activity.getString(R.string.filters))
        scrollSummaryToEnd(screen)
        screen.tap(screen.activity.getString(R.string.keywords))
        screen.waitFor { screen.activity.findViewById<EditText>(R.id.editText)?.takeIf { it.isShown } }.setText("garden")
        screen.tap(screen.activity.getString(R.string.apply))
        screen.back()
        scrollSummaryToEnd(screen)
        screen.waitFor { screen.texts().takeIf { "garden" in it } }
        screen.tap(screen.activity.getString(R.string.show_results))

        screen.row("Double room with a garden")
        screen.waitFor { screen.texts().takeIf { "Attic room with a view" !in it } }
        assertFalse("Attic room with a view" in screen.texts())
    }

    /** The summary's last rows (the keywords) shown. */
    private fun scrollSummaryToEnd(screen: ResultsScreen) {
        val rows = screen.waitFor { screen.activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount ?: 0 > 0 } }
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        screen.idle()
    }
}
