/*
 * Opens the results for Camden without signing in and taps sort. It waits for the details title
 * and the place, then picks lowest rent and waits until the titles read in rising rent.
 */
package com.ralletix.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The results' sort button opens the details of the search shown; an order picked there lists the results again in it. */
@RunWith(RobolectricTestRunner::class)
class SearchDetailsTest : ServerTest() {

    @Test
    fun detailsShowTheSearchAndThePickedOrderListsTheCheapestFirst() {
        server.addPlace("Camden")
        // The adverts are added out of rent order (750, 640, 900), so only a real re-sort gives
        // Attic, Double, Large.
        server.addOfferedAdvert("Double room by the market", "Camden", "SW2 1AA", 750)
        server.addOfferedAdvert("Attic room with a view", "Camden", "SW2 1AB", 640)
        server.addOfferedAdvert("Large room with a balcony", "Camden", "SW2 1AC", 900)
        val screen = ResultsScreen.open("Camden")
        // Waits for the first results before tapping sort, so the tap lands on a loaded results
        // screen.
        screen.row("Double room by the market")
        screen.tap(screen.activity.getString(R.string.sort))
        screen.waitFor { screen.texts().takeIf { screen.activity.getString(R.string.search_details_title) in it && "Camden" in it } }

        screen.tap(screen.activity.getString(R.string.lowest_rent))
        val order = listOf("Attic room with a view", "Double room by the market", "Large room with a balcony")
        // waitFor retries until the order matches. If it never does, waitFor throws an
        // AssertionError that lists the screen's texts.
        assertEquals(order, screen.waitFor { titles(screen).takeIf { it == order } })
    }

    /** The advert titles the results list shows, top to bottom. */
    private fun titles(screen: ResultsScreen): List<String> {
        val list = screen.activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Keeps only texts that hold " room " with spaces, which all three titles do. Only rows
        // currently laid out are read.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.contains(" room ") }
    }
}
