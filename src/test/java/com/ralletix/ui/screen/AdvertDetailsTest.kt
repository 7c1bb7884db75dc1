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
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J32-J40: a results row opens the advert's details, from the advert the server holds, and what is reached from there. */
@RunWith(RobolectricTestRunner::class)
class AdvertDetailsTest : ServerTest() {

    private lateinit var activity: Activity

    /** J32: tapping a results row shows that advert's details, loaded by its id. */
    @Test
    fun resultsRowOpensTheAdvertsDetails() {
        val id = server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
        server.setAdvertField(id, "ad_text", "A bright room over the market, bills included.")
        openDetails("Sunny double room by the market")

        val shown = waitFor { texts(activity.window.decorView).takeIf { "A bright room over the market, bills included." in it } }
        assertTrue(shown.toString(), "Sunny double room by the market" in shown)
    }

    /** J33: "read more" under the description opens the whole description on a screen of its own. */
    @Test
    fun readMoreShowsTheWholeDescription() {
        val id = server.addOfferedAdvert("Room with a view", "Brixton", "SW2 3CC", 800)
        val description = "A large room at the top of the house.\n\nThe garden is shared with two flatmates."
        server.setAdvertField(id, "ad_text", description)
        openDetails("Room with a view")

        waitFor { activity.findViewById<View>(R.id.btnReadMore)?.takeIf { it.isShown } }.performClick()
        val text = waitFor { activity.findViewById<TextView>(R.id.txtAdvertDescription)?.takeIf { it.isShown } }
        assertEquals(description, text.text.toString())
    }

    /** Searches the advert's place from the home screen and taps its row in the results. */
    private fun openDetails(title: String) {
        server.addPlace("Brixton")
        activity = Launcher.start()
        val decor = activity.window.decorView
        val tile = waitFor { clickable(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.rooms_properties)) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.setText("Brix")
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        waitFor { children(suggestions).firstOrNull { "Brixton" in texts(it) } }.performClick()
        val results = waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { list -> children(list).any { title in texts(it) } } }
        children(results).first { title in texts(it) }.findViewById<View>(R.id.imgForeground).performClick()
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(50) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return get() ?: throw AssertionError("not shown: " + texts(activity.window.decorView))
    }

    private fun children(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
