package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import unnamed.AppModule

/** J43: a signed-in user taps Messages on the bottom bar and sees the threads of their inbox. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("ralletix.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ralletix.server")
            server.stop()
        }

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

        private fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
    }

    @Test
    fun messagesTabListsTheSignedInUsersThreads() {
        server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        server.addThread("ann@test.example", "Bob", "Smith", "Double room in Leeds", "Is the room still free?")
        val activity = Launcher.start()
        logOn("ann@test.example", "secret1")

        activity.findViewById<View>(R.id.conversationsListFragment).performClick()

        val texts = waitFor(activity.window.decorView, "Is the room still free?")
        assertTrue(texts.toString(), "Bob Smith" in texts && "Double room in Leeds" in texts && "Is the room still free?" in texts)
    }
}
