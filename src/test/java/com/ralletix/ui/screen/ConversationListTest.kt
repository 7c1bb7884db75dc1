package com.ralletix.ui.screen

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** A signed-in user taps Messages on the bottom bar and sees the threads of their inbox, page after page, filtered by a label. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest : ServerTest() {

    companion object {
        /** Logs on as the program's log-in screen does, through the app's own LoginDao. */
        fun logOn(email: String, password: String) {
            val module = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppModule
            AppModule.provideLoginService(module).login(email, password)
        }

        /** Idles the main looper until [text] is on screen; returns the texts shown last. */
        fun waitFor(root: View, text: String): List<String> {
            var texts = emptyList<String>()
            for (i in 0 until 50) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                texts = texts(root)
                if (text in texts) break
                Thread.sleep(100)
            }
            return texts
        }
    }

    /** More threads than a page (100) holds: the oldest is on the second page, which the list asks for once scrolled to its end. */
    @Test
    fun messagesTabListsTheSignedInUsersThreads() {
        server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        server.addThread("ann@test.example", "Bob", "Smith", "Double room in Leeds", "Is the room still free?")
        for (i in 1..100) server.addThread("ann@test.example", "Cal$i", "Reid", "Room $i in York", "Message $i")
        val activity = Launcher.start()
        logOn("ann@test.example", "secret1")

        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Cal100 Reid")
        scrollToEnd(activity.window.decorView)
        waitFor(activity.window.decorView, "Is the room still free?")
        scrollToEnd(activity.window.decorView)

        val texts = waitFor(activity.window.decorView, "Is the room still free?")
        assertTrue(texts.toString(), "Bob Smith" in texts && "Double room in Leeds" in texts && "Is the room still free?" in texts)
    }

    /**
     * Filters -> Label lists the user's labels (close steps back from them to the filters); the label picked shows on the
     * filters, and Apply lists only the threads it is on.
     */
    @Test
    fun theInboxFilteredByALabelListsOnlyItsThreads() {
        server.addAccount("kim@test.example", "secret1", "Kim", "Lowe")
        val viewing = server.addLabel("kim@test.example", "Viewing booked")
        server.addLabel("kim@test.example", "Deposit paid")
        server.labelThread(viewing, server.addThread("kim@test.example", "Fay", "Holt", "Room in Hove", "Is it still free?"))
        server.addThread("kim@test.example", "Gil", "Ames", "Flat in Rye", "Can I see it?")
        val activity = Launcher.start()
        logOn("kim@test.example", "secret1")
        activity.findViewById<View>(R.id.conversationsListFragment).performClick()
        waitFor(activity.window.decorView, "Gil Ames")

        tap(activity.window.decorView, "Filters")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val label = activity.getString(R.string.label)
        tap(sheet, label)
        assertTrue(waitFor(sheet, "Deposit paid").containsAll(listOf("Viewing booked", "Deposit paid")))
        tap(sheet, "Close")
        tap(sheet, label)
        tap(sheet, "Viewing booked")
        val filters = waitFor(sheet, activity.getString(R.string.apply))
        assertTrue(filters.toString(), "Viewing booked" in filters && "Deposit paid" !in filters)
        tap(sheet, activity.getString(R.string.apply))

        var listed = texts(activity.window.decorView)
        for (i in 0 until 50) {
            if ("Gil Ames" !in listed) break
            Thread.sleep(100)
            listed = waitFor(activity.window.decorView, "Fay Holt")
        }
        assertTrue(listed.toString(), "Fay Holt" in listed && "Gil Ames" !in listed)
    }

    /** Taps the clickable node under [root] that shows [text], once it shows. */
    private fun tap(root: View, text: String) {
        val shown = waitFor(root, text)
        (clickable(composeRoot(root)!!.semanticsOwner.rootSemanticsNode, text) ?: throw AssertionError("$text not in $shown")).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Scrolls the lazy list under [root] to its last row. */
    private fun scrollToEnd(root: View) {
        val list = composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode.let { all(it) }.first { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
