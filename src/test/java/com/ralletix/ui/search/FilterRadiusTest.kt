package com.ralletix.ui.search

import android.view.View
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J27 (as far as it runs): the summary's search radius row opens the radius map of the searched
 * place. No radius can be picked there yet (nothing offers the radius options), and the map itself
 * draws nothing without Play services.
 */
@RunWith(RobolectricTestRunner::class)
class FilterRadiusTest : ServerTest() {

    @Test
    fun radiusRowOpensTheRadiusMap() {
        server.addPlace("Brixton")
        server.addOfferedAdvert("Attic room with a view", "Brixton", "SW2 1AB", 640)
        val screen = ResultsScreen.open("Brixton")
        screen.row("Attic room with a view")
        screen.tap(screen.activity.getString(R.string.filters))
        screen.tap(screen.activity.getString(R.string.search_radius))
        screen.waitFor { screen.activity.findViewById<View>(R.id.mapFragment)?.takeIf { it.isShown } }
        assertTrue(screen.texts().toString(), "Brixton" in screen.texts())
    }
}
