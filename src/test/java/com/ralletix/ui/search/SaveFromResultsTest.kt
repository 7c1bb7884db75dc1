/*
 * Presses a row's save button twice. Each time it waits for the label to flip between unsave and
 * save, then checks the server's saved list for the account.
 */
package com.ralletix.ui.search

import android.widget.Button
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The save button of a results row saves the advert for the signed-in user; pressed again, it takes it off. */
@RunWith(RobolectricTestRunner::class)
class SaveFromResultsTest : ServerTest() {

    @Test
    fun saveButtonSavesAndUnsavesTheAdvert() {
        server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        server.addPlace("Brixton")
        val id = server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
        val screen = ResultsScreen.open("Brixton", "ann@test.example", "secret1")
        // A lambda rather than a value: the row is looked up again on each call, so each press and
        // check use the row as currently drawn.
        val save = { screen.row("Sunny double room by the market").findViewById<Button>(R.id.btnSave) }

        save().performClick()
        // The label wait comes first, so the server is read only after the save has reached the
        // screen.
        screen.waitFor { save().takeIf { it.text == screen.activity.getString(R.string.unsave) } }
        assertEquals(listOf(id), server.savedAdvertIds("ann@test.example"))

        save().performClick()
        screen.waitFor { save().takeIf { it.text == screen.activity.getString(R.string.save) } }
        assertEquals(emptyList<String>(), server.savedAdvertIds("ann@test.example"))
    }
}
