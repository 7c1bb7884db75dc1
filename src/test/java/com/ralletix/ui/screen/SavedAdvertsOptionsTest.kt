/*
 * Checks the saved-adverts tab's option sheets against the test server. Each test seeds an account
 * and adverts, starts the app, signs in and opens the Saved tab. It reads the list as the texts of
 * the RecyclerView's attached children. openSheet clicks a named button found by walking the view
 * tree, then waits on Robolectric's latest dialog until it shows a given row. A sheet row is
 * tapped by invoking the OnClick semantics action of the node that clickable finds. waitUntil
 * returns quietly on timeout, so each wait is followed by an assertion.
 */
package com.ralletix.ui.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AppModule

/**
 * Options: the saved tab's Sort button opens the options sheet its handler builds; the order
 * chosen goes back to the list, which loads again (and shows an advert saved meanwhile), and the
 * sheet marks it when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class SavedAdvertsOptionsTest : ServerTest() {

    /**
     * One shadow of the main looper is shared by the tests and waitUntil; idleFor moves its clock
     * forward and runs whatever falls due.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun theSortChosenOnTheOptionsSheetReloadsTheSavedList() {
        server.addAccount("ida@test.example", "secret1", "Ida", "Marsh")
        server.saveAdvert("ida@test.example", "301", "offered", "Room in York")
        val activity = Launcher.start()
        looper.idleFor(Duration.ofSeconds(1))
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("ida@test.example", "secret1")
        activity.findViewById<View>(R.id.savedAdvertsListHostFragment).performClick()
        // Only children currently laid out are read, and each must be a TextView or the cast
        // throws.
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } } }
        waitUntil { list() == listOf("Room in York") }
        // Saved after the first load, this advert can only appear once the sort makes the list
        // load again.
        server.saveAdvert("ida@test.example", "302", "offered", "Studio in Hull")

        val sheet = openSheet(activity.window.decorView)
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf("Sort", "Default", "Newest", "Last updated")))
        // Searches the merged semantics tree; the !! fails if no clickable node holds "Newest".
        clickable(composeRoot(sheet)!!.semanticsOwner.rootSemanticsNode, "Newest")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Newest first puts the later-saved studio ahead of the York room.
        waitUntil { list() == listOf("Studio in Hull", "Room in York") }
        assertEquals(listOf("Studio in Hull", "Room in York"), list())
        // Opening the sheet again must show Newest as selected, so the choice is kept.
        val newest = clickable(composeRoot(openSheet(activity.window.decorView))!!.semanticsOwner.rootSemanticsNode, "Newest")!!
        assertEquals(true, newest.config.getOrNull(SemanticsProperties.Selected))
    }

    /**
     * Options: the rent order and the folder chosen go into the list's request, so the list comes
     * back in that order, and the Hidden folder lists only the adverts hidden from searches.
     */
    @Test
    fun theOrderAndFolderChosenReorderAndFilterTheSavedList() {
        server.addAccount("joe@test.example", "secret1", "Joe", "Marsh")
        val york = server.addOfferedAdvert("Room in York", "Fishergate", "YO10", 700)
        val hull = server.addOfferedAdvert("Studio in Hull", "Avenues", "HU5", 500)
        // This advert is hidden but never saved, yet the Hidden folder is expected to list it.
        server.hideAdvert("joe@test.example", server.addOfferedAdvert("Flat in Leeds", "Headingley", "LS6", 600))
        server.saveAdvert("joe@test.example", york, "offered", "Room in York")
        server.saveAdvert("joe@test.example", hull, "offered", "Studio in Hull")
        val activity = Launcher.start()
        looper.idleFor(Duration.ofSeconds(1))
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("joe@test.example", "secret1")
        activity.findViewById<View>(R.id.savedAdvertsListHostFragment).performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } } }
        // By default the advert saved second, Hull, comes first.
        waitUntil { list() == listOf("Studio in Hull", "Room in York") }

        val sort = openSheet(activity.window.decorView, "Sort", "Highest budget")
        clickable(composeRoot(sort)!!.semanticsOwner.unmergedRootSemanticsNode, "Highest budget")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Highest budget puts York (700) before Hull (500).
        waitUntil { list() == listOf("Room in York", "Studio in Hull") }
        assertEquals(listOf("Room in York", "Studio in Hull"), list())

        val folders = openSheet(activity.window.decorView, "Filter", "Hidden")
        clickable(composeRoot(folders)!!.semanticsOwner.unmergedRootSemanticsNode, "Hidden")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { list() == listOf("Flat in Leeds") }
        assertEquals(listOf("Flat in Leeds"), list())
    }

    /** Taps the saved tab's [button] (Sort or Filter) and gives the sheet once it shows its [row]. */
    private fun openSheet(root: View, button: String = "Sort", row: String = "Newest"): View {
        // first() throws NoSuchElementException if no Button has that text.
        buttons(root).first { it.text == button }.performClick()
        var sheet: View? = null
        // Each pass stores the newest showing dialog in sheet. The condition also needs the row's
        // text, so a dialog whose content is not yet shown does not count. If no dialog ever
        // shows, the !! below throws.
        waitUntil { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView; sheet?.let { row in texts(it) } == true }
        return sheet!!
    }

    /**
     * Collects every Button under view, depth first.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Up to 50 rounds, each advancing looper time by 100 ms and then sleeping 100 ms of real time.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 50) {
            looper.idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
    }
}
