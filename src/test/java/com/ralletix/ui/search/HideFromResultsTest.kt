/*
 * Hides one of two adverts with its row's button, then checks the list, the server's hidden set
 * for the account and the snackbar action's text. It then taps undo and checks that the advert is
 * back in the list and gone from the hidden set.
 */
package com.ralletix.ui.search

import android.widget.Button
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hide button of a results row hides the advert from the search; the snackbar's undo brings it back. */
@RunWith(RobolectricTestRunner::class)
class HideFromResultsTest : ServerTest() {

    @Test
    fun hiddenAdvertLeavesTheResultsUntilUndone() {
        server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        server.addPlace("Brixton")
        server.addOfferedAdvert("Attic room with a view", "Brixton", "SW2 1AB", 640)
        // The id the server returns here is the one hiddenAdvertIds must report once the advert is
        // hidden.
        val id = server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
        val screen = ResultsScreen.open("Brixton", "ann@test.example", "secret1")

        screen.row("Sunny double room by the market").findViewById<Button>(R.id.btnHide).performClick()
        // Returns the snackbar action only once the list has dropped the hidden advert and still
        // shows the other, so the asserts below run after the hide has completed.
        val undo = screen.waitFor {
            screen.activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
                ?.takeIf { "Sunny double room by the market" !in screen.texts() && "Attic room with a view" in screen.texts() }
        }
        assertEquals(setOf(id), server.hiddenAdvertIds("ann@test.example"))
        assertEquals(screen.activity.getString(R.string.undo), undo.text.toString())

        undo.performClick()
        // Waits for the advert to be listed again before the server's hidden set is read.
        screen.row("Sunny double room by the market")
        assertFalse(id in server.hiddenAdvertIds("ann@test.example"))
    }
}
