/*
 * Exercises the step navigation of PostAdvertActivity and holds helpers that PostAdvertFlowTest
 * reuses. openFlowController goes from the launcher through the Post ad tab and an advert-type
 * card. It captures the intent that was started and builds the flow from it, keeping the
 * controller so that a test can recreate the activity. Step titles come from a plain TextView. The
 * toolbar is Compose, so tap and toolbarTexts search the semantics tree of each Compose root under
 * the decor view.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import unnamed.NewAdvertArgs
import unnamed.RoomDraftType
import unnamed.TypeHolder

/** Choosing the room offered advert opens the posting flow on its first step; Next and back move through the steps; a recreated flow restores its step. */
@RunWith(RobolectricTestRunner::class)
class PostAdvertActivityTest {

    @Test
    fun roomOfferedFlowMovesThroughItsSteps() {
        val controller = openFlowController(R.id.cardRoomOffered)
        var flow = controller.get()
        assertEquals(flow.getString(R.string.post_step_property), stepTitle(flow))
        // The first step's toolbar shows the step number 1 and a Skip action.
        assertTrue(toolbarTexts(flow).containsAll(listOf(flow.getString(R.string.step_number, "1"), flow.getString(R.string.skip))))

        // A single Next from step 1 leaves the toolbar showing step 3.
        tap(flow, flow.getString(R.string.next))
        assertEquals(flow.getString(R.string.address), stepTitle(flow))
        assertTrue(toolbarTexts(flow).toString(), toolbarTexts(flow).contains(flow.getString(R.string.step_number, "3")))

        // Recreated (as after a configuration change), the flow restores the step it was on.
        flow = controller.recreate().get()
        // recreate returns a new activity instance, whose pending looper work must run before its
        // step title is read.
        idle()
        assertEquals(flow.getString(R.string.address), stepTitle(flow))

        // Back returns to the previous step; back on the first step finishes the activity instead.
        flow.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(flow.getString(R.string.post_step_property), stepTitle(flow))
        flow.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(flow.isFinishing)
    }

    companion object {
        /** Opens the Post ad tab from the start, taps the advert type [card] and starts the flow it asks for. */
        fun openFlow(card: Int): PostAdvertActivity = openFlowController(card).get()

        fun openFlowController(card: Int): ActivityController<PostAdvertActivity> {
            val main = Launcher.start()
            idle()
            main.findViewById<View>(R.id.placeAdvertFragment).performClick()
            idle()
            main.findViewById<View>(card).performClick()
            val started = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(PostAdvertActivity::class.java.name, started.component!!.className)
            // Only the room-offered card has its draft type checked: the args must wrap a default
            // RoomDraftType in a TypeHolder.
            if (card == R.id.cardRoomOffered) {
                assertEquals(RoomDraftType(), ((started.getSerializableExtra("args") as NewAdvertArgs).type as TypeHolder).type)
            }
            val flow = Robolectric.buildActivity(PostAdvertActivity::class.java, started).setup()
            idle()
            return flow
        }

        /** Runs the main looper for a second, giving the server stand-in's replies time to come in. */
        fun idle() = repeat(10) {
            // Each of the ten rounds advances the looper by 100 ms and then sleeps 50 ms of real
            // time, so work on other threads can post back before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        fun stepTitle(flow: Activity): String = flow.findViewById<TextView>(R.id.stepTitle).text.toString()

        /** Taps the flow's toolbar button that shows [text]. */
        fun tap(flow: Activity, text: String) {
            // Takes the first node in tree order that has a click action and shows the text
            // anywhere in its subtree, so a clickable parent whose child carries the label
            // matches; first throws if no node does.
            nodes(flow.window.decorView).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)
            }.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        fun toolbarTexts(flow: Activity): List<String> = nodes(flow.window.decorView).flatMap { texts(it) }

        /**
         * Gathers the Text values of the node and then of each descendant, depth first.
         */
        private fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

        /**
         * Descends through views until it meets a Compose root (ViewRootForTest), then flattens
         * that root's semantics tree; other leaf views contribute nothing.
         */
        private fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    }
}
