package com.ralletix.ui.screen

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The actions of an open conversation: each opens a thread from the inbox, as a user does, and uses one. */
@RunWith(RobolectricTestRunner::class)
class ConversationActionsTest : ServerTest() {

    /** Notes opens the notes sheet, which back closes, leaving the conversation; the note saved there is kept on the thread by the server, and the sheet closes. */
    @Test
    fun notesSavedOnTheSheetAreKeptOnTheThread() {
        val (activity, thread) = openThread("eve@test.example", "Studio in Hull")
        click(activity, "Notes")
        idle()
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.findViewById<View>(R.id.editText) == null && "Add label" in texts(activity.window.decorView))

        click(activity, "Notes")
        idle()
        activity.findViewById<EditText>(R.id.editText).setText("Call back on Friday")
        activity.findViewById<View>(R.id.btnSave).performClick()

        waitUntil { server.note(thread) != null }
        assertEquals("Call back on Friday", server.note(thread))
        // Saved, the sheet closes and the conversation stays.
        waitUntil { activity.findViewById<View>(R.id.editText) == null }
        assertTrue(activity.findViewById<View>(R.id.editText) == null && "Add label" in texts(activity.window.decorView))
    }

    /** A message holding a link is held back with a warning that names the link; "Send anyway" sends it. */
    @Test
    fun aMessageWithALinkIsSentOnlyAfterTheWarning() {
        val (activity, thread) = openThread("gus@test.example", "Room in Bath")

        type(activity, "Photos at https://photos.example.org/flat")
        click(activity, "Send")

        val sheet = ShadowDialog.getLatestDialog()
        val warning = sheet.findViewById<TextView>(R.id.message)
        assertTrue(warning.text.toString(), warning.text.contains("https://photos.example.org/flat"))
        assertEquals(listOf("Is it still free?"), server.messages(thread))

        sheet.findViewById<View>(R.id.sendButton).performClick()
        waitUntil { server.messages(thread).size == 2 }
        assertEquals("Photos at https://photos.example.org/flat", server.messages(thread).last())
    }

    /** Delete on the top bar asks first; once confirmed the thread goes to the deleted folder and the inbox shows it no more. */
    @Test
    fun aConfirmedDeleteTakesTheThreadOutOfTheInbox() {
        val (activity, thread) = openThread("hal@test.example", "Flat in Derby")

        topBarActions(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { server.isDeleted(thread) }
        assertTrue(server.isDeleted(thread))
        // The conversation closes (its user's tile, with their name, goes) and the inbox shows.
        waitUntil { "Fay Holt" !in waitFor(activity.window.decorView, "Messages") }
        val texts = waitFor(activity.window.decorView, "Messages")
        assertTrue(texts.toString(), "Messages" in texts && "Fay Holt" !in texts)
    }

    /** The deleted folder, chosen on the inbox's filters, lists the deleted thread only; Restore on its top bar undeletes it, and the screen says so. */
    @Test
    fun aThreadOpenedFromTheDeletedFolderIsRestored() {
        server.addAccount("ned@test.example", "secret9", "Ned", "Cole")
        val thread = server.addThread("ned@test.example", "Fay", "Holt", "Room in Hove", "Is it still free?")
        server.deleteThread(thread)
        server.addThread("ned@test.example", "Gil", "Ames", "Flat in Rye", "Can I see it?")
        val activity = Launcher.start()
        logOn("ned@test.example", "secret9")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Gil Ames")

        click(activity, "Filters")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        for (choice in listOf("Folder", "Deleted", "Apply")) {
            waitUntil { nodes(sheet).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == choice } } }
            click(sheet, choice)
        }
        val listed = waitFor(activity.window.decorView, "Fay Holt")
        assertTrue(listed.toString(), "Fay Holt" in listed && "Gil Ames" !in listed)
        click(activity, "Fay Holt")
        waitFor(activity.window.decorView, "Is it still free?")
        topBarActions(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { !server.isDeleted(thread) }
        assertTrue(!server.isDeleted(thread))
        // The conversation is loaded again, then the screen says so.
        val said = activity.getString(R.string.conversation_undeleted)
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == said }
        assertEquals(said, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Add label lists the user's labels on a sheet; the one tapped goes on the thread. */
    @Test
    fun aLabelTappedOnTheSheetGoesOnTheThread() {
        val (activity, thread) = openThread("ida@test.example", "Loft in Ely")
        val label = server.addLabel("ida@test.example", "Viewing booked")

        click(activity, "Add label")
        lateinit var rows: RecyclerView
        waitUntil { rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView); rows.childCount > 0 }
        assertEquals(1, rows.childCount)

        rows.getChildAt(0).performClick()
        waitUntil { server.labelsOf(thread).isNotEmpty() }
        assertEquals(setOf(label), server.labelsOf(thread))
    }

    /** New label on the labels sheet makes a label with the name typed and puts it on the thread. */
    @Test
    fun aNewLabelIsMadeAndPutOnTheThread() {
        val (activity, thread) = openThread("jon@test.example", "Room in Kew")
        click(activity, "Add label")
        val labelsSheet = ShadowDialog.getLatestDialog()

        labelsSheet.findViewById<View>(R.id.btnNewLabel).performClick()
        idle()
        val newLabelSheet = ShadowDialog.getLatestDialog()
        newLabelSheet.findViewById<EditText>(R.id.txtInputEditText).setText("Deposit paid")
        newLabelSheet.findViewById<View>(R.id.btnSave).performClick()

        waitUntil { server.labelsOf(thread).isNotEmpty() }
        assertEquals(listOf("Deposit paid"), server.labelNames("jon@test.example"))
        assertEquals(1, server.labelsOf(thread).size)
    }

    /** Manage labels lists the user's labels; one deleted there (after its confirmation) is gone. */
    @Test
    fun aLabelDeletedOnManageLabelsIsGone() {
        val (activity, _) = openThread("kim@test.example", "Room in Ayr")
        server.addLabel("kim@test.example", "Too far")
        click(activity, "Add label")

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnManageLabels).performClick()
        lateinit var rows: RecyclerView
        waitUntil { rows = activity.findViewById(R.id.recyclerView); rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAction).performClick()

        waitUntil { server.labelNames("kim@test.example").isEmpty() }
        assertEquals(emptyList<String>(), server.labelNames("kim@test.example"))
    }

    /** A web link in the other user's message opens when tapped. */
    @Test
    fun aLinkInAMessageOpensWhenTapped() {
        val (activity, _) = openThread("lea@test.example", "Flat in Leeds", "Photos: https://photos.example.org/flat")

        val all = nodes(activity.window.decorView)
        val message = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Photos:") } }
        val link = all.first { it !== message && it.config.getOrNull(SemanticsActions.OnClick) != null && message.boundsInRoot.overlaps(it.boundsInRoot) }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, started.action)
        assertEquals("https://photos.example.org/flat", started.dataString)
    }

    /**
     * Auto reply offers the user's reply template on a sheet; Send puts it into the thread as an automatic reply, and with
     * "Delete conversation after sending" deletes the thread too, and the screen says so.
     */
    @Test
    fun anAutoReplyIsSentAndDeletesTheConversation() {
        val (activity, thread) = openThread("oli@test.example", "Room in Wells")
        server.addReplyTemplate("oli@test.example", "Declined", "Thanks, but we have chosen someone else.")

        click(activity, "Auto reply")
        lateinit var sheet: View
        waitUntil { sheet = ShadowDialog.getLatestDialog()?.window?.decorView ?: return@waitUntil false; "Send message" in texts(sheet) }
        assertTrue(texts(sheet).toString(), "Thanks, but we have chosen someone else." in texts(sheet))
        click(sheet, "Delete conversation after sending")
        click(sheet, "Send message")

        val said = activity.getString(R.string.auto_reply_sent_conversation_deleted)
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == said }
        assertEquals("Thanks, but we have chosen someone else.", server.messages(thread).last())
        assertTrue(server.isDeleted(thread))
        assertEquals(said, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Auto reply's failure branch: a template the server no longer has is refused, and the sheet shows the handler's message (UiEventConsumer kind 12). */
    @Test
    fun anAutoReplyTheServerRefusesIsReportedOnTheSheet() {
        val (activity, thread) = openThread("pia@test.example", "Room in Bath")
        val template = server.addReplyTemplate("pia@test.example", "Gone", "The room has gone.")

        click(activity, "Auto reply")
        lateinit var sheet: View
        waitUntil { sheet = ShadowDialog.getLatestDialog()?.window?.decorView ?: return@waitUntil false; "Send message" in texts(sheet) }
        server.removeReplyTemplate("pia@test.example", template)
        click(sheet, "Send message")

        val said = activity.getString(R.string.failedToSend)
        waitUntil { said in texts(sheet) }
        assertTrue(texts(sheet).toString(), said in texts(sheet))
        assertEquals(1, server.messages(thread).size)
    }

    /** Bulk reply on the inbox (its one conversation taken as selected) sends a template and, with "Delete conversation after sending", closes the conversation. */
    @Test
    fun aBulkReplyFromTheInboxClosesTheConversation() {
        server.addAccount("quin@test.example", "secret9", "Quin", "Hart")
        val thread = server.addThread("quin@test.example", "Fay", "Holt", "Room in Ripon", "Is it still free?")
        server.addReplyTemplate("quin@test.example", "Declined", "Thanks, but the room is taken.")
        val activity = Launcher.start()
        logOn("quin@test.example", "secret9")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Fay Holt")

        click(activity, "Bulk reply")
        lateinit var sheet: View
        waitUntil { sheet = ShadowDialog.getLatestDialog()?.window?.decorView ?: return@waitUntil false; "Send message" in texts(sheet) }
        assertTrue(texts(sheet).toString(), "Sending to one user" in texts(sheet))
        click(sheet, "Delete conversation after sending")
        click(sheet, "Send message")

        val said = "Reply sent to 1 conversation, which is now closed"
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == said }
        assertEquals("Thanks, but the room is taken.", server.messages(thread).last())
        assertTrue(server.isDeleted(thread))
        assertEquals(said, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The advert a conversation is about shows on it (its type and area); a tap opens that advert's details. */
    @Test
    fun theConversationsAdvertOpensItsDetails() {
        val advert = server.addOfferedAdvert("Attic room by the river", "Brixton", "SW2 6FF", 650)
        server.setAdvertField(advert, "ad_text", "A quiet attic room with a river view.")
        server.addAccount("pam@test.example", "secret9", "Pam", "Reed")
        server.addThread("pam@test.example", advert, "Fay", "Holt", "Attic room by the river", "Is it still free?")
        val activity = Launcher.start()
        logOn("pam@test.example", "secret9")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Fay Holt")
        click(activity, "Fay Holt")

        lateinit var row: SemanticsNode
        waitUntil {
            row = nodes(activity.window.decorView).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Brixton (SW2 6FF)" in it.text }
            } ?: return@waitUntil false
            true
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        val shown = waitFor(activity.window.decorView, "A quiet attic room with a river view.")
        assertTrue(shown.toString(), "A quiet attic room with a river view." in shown)
    }

    /** The other user's tile on a conversation opens their profile, from what the server knows of them. */
    @Test
    fun theConversationsUserOpensTheirProfile() {
        val (activity, _) = openThread("ida@test.example", "Room in York")
        click(activity, "Fay Holt")

        val ads = activity.getString(R.string.ads)
        waitUntil { texts(activity.window.decorView).containsAll(listOf("Fay has not added a photo yet", ads)) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Fay Holt" in shown && ads in shown && activity.getString(R.string.edit_profile) !in shown)
    }

    /** The top bar's action icons, left to right: the clickable nodes without text (the user's tile has its name) above the conversation's first row. */
    private fun topBarActions(activity: Activity): List<SemanticsNode> {
        val all = nodes(activity.window.decorView)
        val firstRow = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add label" } }
        return all.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.boundsInRoot.bottom <= firstRow.boundsInRoot.top
        }.sortedBy { it.boundsInRoot.left }
    }

    /** Signs on as a new account with one thread about [subject], opens it from the inbox; returns the screen and the thread. */
    private fun openThread(email: String, subject: String, message: String = "Is it still free?"): Pair<Activity, String> {
        server.addAccount(email, "secret9", "Eve", "Moss")
        val thread = server.addThread(email, "Fay", "Holt", subject, message)
        val activity = Launcher.start()
        logOn(email, "secret9")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Fay Holt")
        click(activity, "Fay Holt")
        waitFor(activity.window.decorView, message)
        return activity to thread
    }

    /** Types [text] into the screen's text field. */
    private fun type(activity: Activity, text: String) {
        val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
    }

    /** Taps the clickable node that shows [text]. */
    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    private fun click(view: View, text: String) {
        val node = nodes(view).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
