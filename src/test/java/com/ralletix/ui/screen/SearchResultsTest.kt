package com.ralletix.ui.screen

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A place picked on the search screen lists the rooms offered there, from the server, a page at a
 * time: the list scrolled to its end and settled asks for the next page. Back leaves the search for home.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addPlace("Brixton")
            server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
            server.addOfferedAdvert("Quiet single room near the lock", "Camden", "NW1 8AB", 690)
            for (i in 1..12) server.addOfferedAdvert("Brixton room number $i", "Brixton", "SW2 1B$i", 600 + i)
        }
    }

    @Test
    fun pickedPlaceListsTheRoomsOfferedThere() {
        val activity = Launcher.start()
        val decor = activity.window.decorView
        val tile = waitFor { clickable(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.rooms_properties)) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.apply { requestFocus() }.setText("Brix")
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        waitFor { (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.firstOrNull { "Brixton" in texts(it) } }.performClick()

        // The newest rooms come first, ten a page: the oldest, on the second page, shows once the list has settled at its end.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { "Brixton room number 12" in texts(decor) } }
        val texts = waitFor {
            list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
            texts(decor).takeIf { "Sunny double room by the market" in it && list.scrollState == RecyclerView.SCROLL_STATE_IDLE } ?: null.also { shown = texts(decor) }
        }
        assertFalse(texts.toString(), "Quiet single room near the lock" in texts)

        // Back leaves the results for the search screen, its suggestions closed once they have loaded again; a second back goes home.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.searchListFragment } }
        waitFor { activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
        assertFalse(activity.findViewById<View>(R.id.suggestionsContainer).isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        waitFor { clickable(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.rooms_properties)) }
    }

    /** A search task asked for while one still runs is skipped, and the results read as loading until it ends. */
    @Test
    fun searchTaskAskedForWhileOneRunsIsSkipped() {
        val activity = Launcher.start()
        val decor = activity.window.decorView
        waitFor { clickable(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.rooms_properties)) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.apply { requestFocus() }.setText("Brix")
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        waitFor { (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.firstOrNull { "Brixton" in texts(it) } }.performClick()
        waitFor { ("Brixton room number 12" in texts(decor)).takeIf { it } }
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val results = (host.childFragmentManager.primaryNavigationFragment as SearchResultsFragment).searchViewModel.results
        waitFor { (!results.isLoading).takeIf { it } }

        // Tasks run one after another on the view model's thread: once the unkeyed one has run, the second was asked for.
        val gate = CompletableDeferred<Unit>()
        val asked = CompletableDeferred<Unit>()
        val runs = AtomicInteger()
        results.launch { runs.incrementAndGet(); gate.await() }
        results.launch { runs.incrementAndGet() }
        results.start { asked.complete(Unit) }
        waitFor { asked.isCompleted.takeIf { it } }
        assertEquals(1, runs.get())
        assertTrue(results.isLoading)
        gate.complete(Unit)
        waitFor { (!results.isLoading).takeIf { it } }
    }

    private var shown: List<String> = emptyList()

    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(50) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return get() ?: throw AssertionError("not shown: $shown")
    }
}
