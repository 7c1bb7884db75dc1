/*
 * Exercises the search screen reached from the home screen's rooms tile. openSearch starts the
 * app, invokes the tile's Compose click action, waits for the search list destination and returns
 * the focused search field. Tests then type, send Enter as a key down and up pair, and poll with
 * waitFor until the expected texts appear in the window. waitFor retries a getter that yields null
 * or throws until it gives a value. The activity field is set only by openSearch, so each test
 * must call it before list() or the activity's strings are read.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import kotlin.concurrent.thread

/**
 * The home screen's "Search for Rooms & properties" opens the search screen: with the box empty it offers example
 * searches, or the searches made before; typed, it suggests the places it is typed; Enter searches.
 */
@RunWith(RobolectricTestRunner::class)
class SearchListTest : ServerTest() {

    companion object {
        /**
         * Runs once before any test of the class, so the place is on the server for all of them.
         */
        @BeforeClass
        @JvmStatic
        fun addData() {
            // The "Brix" suggestion in the first test depends on this place.
            server.addPlace("Brixton", "Brixton Hill")
        }
    }

    /**
     * Read before openSearch assigns it, it throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    @Test
    fun homeItemOpensSearchWhichSuggestsTypedPlace() {
        val field = openSearch()
        // The getter gives null until the example-searches heading is listed, which keeps waitFor
        // polling.
        val examples = waitFor { list().takeIf { activity.getString(R.string.example_searches) in it } }
        assertTrue(examples.toString(), activity.getString(R.string.sample_city) in examples)

        field.setText("Brix")
        // Matches any text containing "Brixton", so either of the place's names satisfies it.
        val texts = waitFor { texts(activity.window.decorView).takeIf { t -> t.any { "Brixton" in it } } }
        assertTrue(texts.toString(), texts.any { "Brixton" in it })
    }

    /** Enter in the field: with nothing typed it asks for a search; a typed place lists the rooms there. */
    @Test
    fun enterSearchesTheTypedPlace() {
        server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
        val field = openSearch()

        // With the box empty, Enter is expected to show the specify-search message rather than
        // search.
        pressEnter(field)
        waitFor { texts(activity.window.decorView).takeIf { activity.getString(R.string.specify_search) in it } }
        // Typed in lower case, the place is still expected to list the room in "Brixton".
        field.setText("brixton")
        pressEnter(field)
        waitFor { texts(activity.window.decorView).takeIf { "Sunny double room by the market" in it } }
    }

    /** Enter on an advert number opens that advert's details. */
    @Test
    fun enterOnAnAdvertNumberOpensTheAdvert() {
        val id = server.addOfferedAdvert("Quiet single room near the lock", "Camden", "NW1 8AB", 690)
        val field = openSearch()

        // The advert number returned by the server is typed as the search text.
        field.setText(id)
        pressEnter(field)
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // Waits until navigation has left both the search list and the results, which means
        // another screen opened.
        waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.searchListFragment && it != R.id.searchResultsFragment } }
        waitFor { texts(activity.window.decorView).takeIf { "Quiet single room near the lock" in it } }
    }

    /** A search made before is offered instead of the examples; tapped, it lists the rooms of its place again. */
    @Test
    fun tappingASearchMadeBeforeRunsItAgain() {
        server.addOfferedAdvert("Double room off the high street", "Brixton", "SW2 2BB", 720)
        val searches = (App.instance.generatedComponent() as AppModule).createAuthSessionCoordinator()
        // Runs on its own thread and is joined, so the earlier search exists before the screen
        // opens.
        thread { searches.createSavedSearch("Brixton", true) }.join()

        openSearch()
        val previous = waitFor { list().takeIf { activity.getString(R.string.previous_searches) in it } }
        // The earlier search must be listed and the examples must not be.
        assertTrue(previous.toString(), "Brixton" in previous && activity.getString(R.string.example_searches) !in previous)
        val rows = activity.findViewById<ViewGroup>(R.id.searchRecyclerView)
        // Only rows with a non-null item_tag tag are candidates. The first whose texts contain
        // Brixton is clicked.
        waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.getTag(R.id.item_tag) != null && "Brixton" in texts(it) } }.performClick()
        waitFor { texts(activity.window.decorView).takeIf { "Double room off the high street" in it } }
    }

    /** The texts of the search screen's list (what it offers while the box is empty). */
    private fun list(): List<String> = texts(activity.findViewById<View>(R.id.searchRecyclerView))

    private fun openSearch(): EditText {
        activity = Launcher.start()
        // root() throws while no Compose view exists yet; waitFor catches that and retries.
        val tile = waitFor { clickable(root(activity), activity.getString(R.string.rooms_properties)) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()

        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.searchListFragment } }
        // The user taps the box to type in it.
        return waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.apply { requestFocus() }
    }

    /**
     * A full key press: the down event followed by the up.
     */
    private fun pressEnter(field: EditText) {
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * runCatching swallows exceptions from get, such as a view not there yet, and the return
     * leaves waitFor from inside repeat.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        // After 100 rounds get runs once more uncaught, so a timeout fails with its exception or
        // with a NullPointerException from the !!.
        return get()!!
    }

    /**
     * Uses the unmerged tree, so nodes keep their own click actions and texts.
     */
    private fun root(activity: Activity): SemanticsNode =
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Inside this class, calls to composeRoot and clickable resolve to these member copies, not
     * the package-level functions.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Children are searched first, so the deepest clickable match wins over an enclosing one.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
}
