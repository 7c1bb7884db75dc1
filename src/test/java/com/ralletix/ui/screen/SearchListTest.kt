package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import unnamed.AppModule
import kotlin.concurrent.thread

/**
 * J20: the home screen's "Search for Rooms & properties" opens the search screen: with the box empty it offers example
 * searches, or the searches made before; typed, it suggests the places it is typed.
 */
@RunWith(RobolectricTestRunner::class)
class SearchListTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            server.addPlace("Brixton", "Brixton Hill")
            System.setProperty("ralletix.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ralletix.server")
            server.stop()
        }
    }

    @Test
    fun homeItemOpensSearchWhichSuggestsTypedPlace() {
        val activity = openSearch()
        val field = waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }
        val examples = waitFor { list(activity).takeIf { activity.getString(R.string.example_searches) in it } }
        assertTrue(examples.toString(), activity.getString(R.string.sample_city) in examples)

        field.setText("Brix")
        val texts = waitFor { texts(activity.window.decorView).takeIf { t -> t.any { "Brixton" in it } } }
        assertTrue(texts.toString(), texts.any { "Brixton" in it })
    }

    @Test
    fun searchMadeBeforeIsOfferedInsteadOfExamples() {
        val searches = (App.instance.generatedComponent() as AppModule).createAuthSessionCoordinator()
        thread { searches.createSavedSearch("Brixton", true) }.join()

        val activity = openSearch()
        val previous = waitFor { list(activity).takeIf { activity.getString(R.string.previous_searches) in it } }
        assertTrue(previous.toString(), "Brixton" in previous && activity.getString(R.string.example_searches) !in previous)
    }

    /** Opens the search screen from the home screen's rooms tile. */
    private fun openSearch(): Activity {
        val activity = Launcher.start()
        val tile = waitFor { clickable(root(activity), activity.getString(R.string.rooms_properties)) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.searchListFragment } }
        return activity
    }

    /** The texts of the search screen's list (what it offers while the box is empty). */
    private fun list(activity: Activity): List<String> = texts(activity.findViewById<View>(R.id.searchRecyclerView))

    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return get()!!
    }

    private fun root(activity: Activity): SemanticsNode =
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
