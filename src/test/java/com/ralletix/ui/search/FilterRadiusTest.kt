package com.ralletix.ui.search

import android.view.View
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FranceConfig
import unnamed.RegionUtils

/**
 * A search radius (here the wider search the results offer) reaches the search and finds the rooms
 * within it; the filters' search radius row opens the radius map of the searched place with that radius,
 * where Clear removes it, the radius field brings the search's own radius back, and after a second Clear
 * the results are the place's own again. No other radius can be picked there (nothing offers the radius
 * options), and the map draws nothing without Play services.
 */
@RunWith(RobolectricTestRunner::class)
class FilterRadiusTest : ServerTest() {

    @Test
    fun radiusFindsTheRoomsAroundThePlaceUntilTheRadiusMapClearsIt() {
        server.addPlace("Brixton")
        server.placeAt("Brixton", 51.4613, -0.1156)
        server.advertAt(server.addOfferedAdvert("Attic room with a view", "Brixton", "SW2 1AB", 640), 51.4600, -0.1150)
        server.advertAt(server.addOfferedAdvert("Room near the common", "Clapham", "SW4 7AA", 700), 51.4620, -0.1380)
        val screen = ResultsScreen.open("Brixton")
        screen.row("Attic room with a view")

        screen.tap("+ 1 mile\n2 results")
        screen.row("Room near the common")
        screen.tap(screen.activity.getString(R.string.filters))
        screen.waitFor { screen.texts().takeIf { "Brixton + 1 mile" in it } }
        screen.tap(screen.activity.getString(R.string.search_radius))
        screen.waitFor { screen.texts().takeIf { "Brixton + 1 mile" in it && screen.activity.getString(R.string.apply) in it } }

        screen.tap(screen.activity.getString(R.string.clear))
        screen.waitFor { screen.texts().takeIf { "Brixton" in it && "Brixton + 1 mile" !in it } }
        screen.activity.findViewById<View>(R.id.clickOverlay).performClick()
        screen.waitFor { screen.texts().takeIf { "Brixton + 1 mile" in it } }
        screen.tap(screen.activity.getString(R.string.clear))
        screen.waitFor { screen.texts().takeIf { "Brixton" in it && "Brixton + 1 mile" !in it } }
        screen.tap(screen.activity.getString(R.string.apply))
        screen.back()
        screen.waitFor { screen.texts().takeIf { "Brixton" in it && "Brixton + 1 mile" !in it } }
        screen.tap(screen.activity.getString(R.string.show_results))
        screen.row("Attic room with a view")
        screen.waitFor { screen.texts().takeIf { "Room near the common" !in it } }
        assertFalse("Room near the common" in screen.texts())
    }

    /** On a site that measures in kilometres, the radius field brings the search's own radius back in kilometres. */
    @Test
    fun radiusFieldBringsTheSearchRadiusBackInKilometres() {
        server.addPlace("Peckham")
        server.placeAt("Peckham", 51.4740, -0.0690)
        server.advertAt(server.addOfferedAdvert("Loft by the park", "Peckham", "SE15 4AA", 600), 51.4727, -0.0684)
        server.advertAt(server.addOfferedAdvert("Room off the rye", "East Dulwich", "SE22 8AA", 650), 51.4747, -0.0914)
        val screen = ResultsScreen.open("Peckham")
        screen.tap("+ 1 mile\n2 results")
        screen.row("Room off the rye")
        screen.tap(screen.activity.getString(R.string.filters))
        screen.waitFor { screen.texts().takeIf { "Peckham + 1 mile" in it } }
        RegionUtils.region = FranceConfig()
        screen.tap(screen.activity.getString(R.string.search_radius))
        val radius = screen.waitFor { screen.texts().firstOrNull { it.startsWith("Peckham + ") } }

        screen.tap(screen.activity.getString(R.string.clear))
        screen.waitFor { screen.texts().takeIf { radius !in it } }
        screen.activity.findViewById<View>(R.id.clickOverlay).performClick()
        screen.waitFor { screen.texts().takeIf { radius in it } }
    }
}
