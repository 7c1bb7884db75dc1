package com.ralletix.ui.screen

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The interests screen, opened by the legacy settings' Interests button (where a new registration
 * ends; the about-you screen's add button is opened by nothing), lists the server's interests as chips, page by page, and suggests the ones matching what
 * is typed; a picked suggestion joins the user's interests at the top. Saved, the picks reach the server and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class InterestsScreenTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            listOf("Climbing", "Cooking", "Chess").forEach { server.addInterest(it) }
            // More than the server's page of 100: the list pages.
            for (i in 1..120) server.addInterest("Pastime $i")
        }
    }

    @Test
    fun listsInterestsAndSuggestsMatches() {
        val activity = openInterests("ivy@test.example")
        assertEquals(InterestsFragment::class.java, activity.supportFragmentManager.fragments.single().javaClass)
        val list = activity.findViewById<RecyclerView>(R.id.interestsRecyclerView)
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)

        waitFor { chips(list).take(3) == listOf("Climbing", "Cooking", "Chess") }

        activity.findViewById<EditText>(R.id.searchEditText).setText("coo")
        waitFor { texts(suggestions) == listOf("Cooking") }

        suggestions.getChildAt(0).performClick()
        waitFor { list.scrollToPosition(0); chips(list).take(4) == listOf("Cooking", "Climbing", "Cooking", "Chess") }

        // Chess tapped and an interest typed too, Save: the server holds the three and the screen closes.
        chip(list, "Chess")!!.performClick()
        activity.findViewById<EditText>(R.id.searchEditText).setText("origami")
        waitFor { texts(suggestions).singleOrNull()?.endsWith(" origami") == true }
        suggestions.getChildAt(0).performClick()
        waitFor { list.scrollToPosition(0); "origami" in chips(list) }
        activity.findViewById<View>(R.id.btnSave).performClick()
        waitFor { activity.isFinishing }
        assertEquals(setOf("Cooking", "Chess", "origami"), server.interestsOf("ivy@test.example").toSet())

        // Opened again, it shows them as the user's; Chess unpicked and saved leaves the server with the other two.
        val again = openInterests()
        val own = again.findViewById<RecyclerView>(R.id.interestsRecyclerView)
        waitFor { chips(own).take(3).toSet() == setOf("Cooking", "Chess", "origami") }
        chip(own, "Chess")!!.performClick()
        again.findViewById<View>(R.id.btnSave).performClick()
        waitFor { again.isFinishing }
        assertEquals(setOf("Cooking", "origami"), server.interestsOf("ivy@test.example").toSet())
    }

    /** Scrolled to its end, the list shows the next page's interests; a tapped interest is picked. */
    @Test
    fun listPagesAndATappedInterestIsPicked() {
        val activity = openInterests("lee@test.example")
        val list = activity.findViewById<RecyclerView>(R.id.interestsRecyclerView)
        waitFor { "Chess" in chips(list) }

        waitFor { list.scrollBy(0, list.height); "Pastime 120" in chips(list) }
        chip(list, "Pastime 120")!!.performClick()
        val picked = ContextCompat.getColorStateList(activity, R.color.pizzaz_to_carrot_orange)!!.defaultColor
        waitFor { chip(list, "Pastime 120")?.chipBackgroundColor?.defaultColor == picked }
    }

    /** Refused by the server, Save stops its spinner and shows the error; the screen stays. */
    @Test
    fun refusedSaveShowsTheErrorAndStays() {
        val activity = openInterests("rex@test.example")
        val list = activity.findViewById<RecyclerView>(R.id.interestsRecyclerView)
        waitFor { "Chess" in chips(list) }
        chip(list, "Chess")!!.performClick()
        server.refuseInterestChanges(1)
        activity.findViewById<View>(R.id.btnSave).performClick()
        waitFor { activity.getString(R.string.problem_with_request) in texts(activity.window.decorView) }
        assertTrue(!activity.findViewById<View>(R.id.progressBarSave).isShown && !activity.isFinishing)
        assertEquals(emptyList<String>(), server.interestsOf("rex@test.example"))
    }

    /** Back in the search field closes the suggestions shown, and the screen stays. */
    @Test
    fun backInTheFieldClosesTheSuggestions() {
        val activity = openInterests("joe@test.example")
        val field = activity.findViewById<EditText>(R.id.searchEditText)
        val container = activity.findViewById<View>(R.id.suggestionsContainer)
        field.setText("che")
        waitFor { container.isShown && texts(activity.findViewById(R.id.suggestionsRecyclerView)) == listOf("Chess") }

        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        waitFor { !container.isShown }
        assertTrue(!activity.isFinishing)
    }

    /** Fifteen picks at most: a sixteenth (here a typed interest) is refused with the limit message. */
    @Test
    fun sixteenthPickShowsTheLimit() {
        val activity = openInterests("kai@test.example")
        val list = activity.findViewById<RecyclerView>(R.id.interestsRecyclerView)
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        waitFor { "Chess" in chips(list) }

        for (i in 1..16) {
            activity.findViewById<EditText>(R.id.searchEditText).setText("own$i")
            waitFor { texts(suggestions).singleOrNull()?.endsWith(" own$i") == true }
            suggestions.getChildAt(0).performClick()
            if (i <= 15) waitFor { list.scrollToPosition(0); "own$i" in chips(list) }
        }
        waitFor { activity.getString(R.string.maximum_number_of_interests_added) in texts(activity.window.decorView) }
        assertTrue("own16" !in chips(list))
    }

    private lateinit var settings: Activity

    /** Registers [email] (the wizard ends on the legacy settings) and taps the settings' Interests button. */
    private fun openInterests(email: String): InterestsActivity {
        settings = registerFromTheAccountTab(email)
        return openInterests()
    }

    private fun openInterests(): InterestsActivity {
        val button = settings.findViewById<View>(R.id.btnInterests)
        waitFor { button.isShown }
        button.performClick()
        return Robolectric.buildActivity(InterestsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
        assertTrue(done())
    }

    private fun chip(view: View, text: String): Chip? = when (view) {
        is Chip -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chip(view.getChildAt(it), text) }
        else -> null
    }

    private fun chips(view: View): List<String> = when (view) {
        is Chip -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
        else -> emptyList()
    }
}
