package com.ralletix.ui.screen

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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J21: a place picked on the search screen lists the rooms offered there, from the server. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addPlace("Brixton")
            server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
            server.addOfferedAdvert("Quiet single room near the lock", "Camden", "NW1 8AB", 690)
        }
    }

    @Test
    fun pickedPlaceListsTheRoomsOfferedThere() {
        val activity = Launcher.start()
        val decor = activity.window.decorView
        val tile = waitFor { clickable(composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.rooms_properties)) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.setText("Brix")
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        waitFor { (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.firstOrNull { "Brixton" in texts(it) } }.performClick()

        val texts = waitFor { texts(decor).takeIf { "Sunny double room by the market" in it } ?: null.also { shown = texts(decor) } }
        assertFalse(texts.toString(), "Quiet single room near the lock" in texts)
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
