/*
 * Opens a seeded thread from the inbox and checks that both its messages show. It sends a reply
 * that must reach the server and appear on screen, then checks that back returns to the inbox.
 * Screens are driven through Compose semantics: nodes walks the view tree to each Compose root and
 * flattens its semantics tree. click and type invoke semantics actions, then idle the main looper
 * so the screen settles.
 */
package com.ralletix.ui.screen

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ConversationListTest.Companion.logOn
import com.ralletix.ui.screen.ConversationListTest.Companion.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A conversation opened from the inbox shows its messages, a message sent there reaches the server, and back goes back to the inbox. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : ServerTest() {

    @Test
    fun aThreadOpenedFromTheInboxShowsItsMessages() {
        server.addAccount("cat@test.example", "secret3", "Cat", "Ng")
        val thread = server.addThread("cat@test.example", "Dan", "Roe", "Studio in York", "Is the studio still free?")
        // A second message, marked "out", so the opened thread must show two messages.
        server.addMessage(thread, "out", "Yes, it is")
        val activity = Launcher.start()
        logOn("cat@test.example", "secret3")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        // waitFor returns after 50 polls even if the name never shows; the click below then fails
        // on first() instead.
        waitFor(activity.window.decorView, "Dan Roe")

        click(activity.window.decorView, "Dan Roe")

        val texts = waitFor(activity.window.decorView, "Is the studio still free?")
        assertTrue(texts.toString(), "Is the studio still free?" in texts && "Yes, it is" in texts)

        type(activity.window.decorView, "Can I view it on Monday?")
        click(activity.window.decorView, "Send")

        val shown = waitFor(activity.window.decorView, "Can I view it on Monday?")
        assertTrue(shown.toString(), "Can I view it on Monday?" in shown)
        // The server's last message must be the one typed, so the send reached the server and not
        // only the screen.
        assertTrue(server.messages(thread).toString(), server.messages(thread).last() == "Can I view it on Monday?")

        // Back leaves the conversation for the inbox; the app stays open.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val inbox = waitFor(activity.window.decorView, "Bulk reply")
        // An activity that is not finishing shows that back popped the conversation rather than
        // closing the app.
        assertTrue(inbox.toString(), !activity.isFinishing && "Bulk reply" in inbox && "Dan Roe" in inbox)
    }

    /** Types [text] into the screen's text field. */
    private fun type(root: View, text: String) {
        // If the screen has several text fields, the first one in tree order gets the text.
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the clickable node that shows [text]. */
    private fun click(root: View, text: String) {
        // The text must equal one entry exactly; rootSemanticsNode gives the merged tree, so a
        // clickable row carries its children's texts.
        val node = nodes(root).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Only views under the given root are searched; a view with no Compose root beneath it yields
     * nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the tree parent before children, so first() finds outer nodes before inner ones.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
