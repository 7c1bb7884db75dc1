/*
 * Finds the home screen's feedback button in the Compose semantics tree and clicks it, then checks
 * which activity was started. It then signs a user in and builds the feedback activity from that
 * intent, and checks the survey address its WebView loads. The two find overloads work as a pair:
 * the View one descends to each Compose root, and the node one searches that root's semantics.
 */
package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** The home screen's feedback button, at the end of the home list, opens the feedback screen, which opens the survey. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeFeedbackTest : ServerTest() {

    @Test
    fun homeFeedbackButtonOpensTheFeedbackScreen() {
        val activity = Launcher.start()

        var button: SemanticsNode? = null
        // Home fills in from the server off the main thread, so it polls up to 50 times, 100 ms
        // apart.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            button = find(activity.window.decorView, "Send feedback")
            if (button != null) break
            Thread.sleep(100)
        }
        assertNotNull(button)
        // A Compose button has no View to click, so its OnClick semantics action is invoked
        // directly.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SendFeedbackActivity::class.java.name, started.component!!.className)

        // The feedback screen opens the survey, telling it the signed-in user and their status.
        val userId = server.addAccount("dan@test.example", "secret3", "Dan", "Ray")
        // The sign-in comes after the intent is taken but before the screen is built, so the
        // survey address is made with this user's id.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("dan@test.example", "secret3")
        val feedback = Robolectric.buildActivity(SendFeedbackActivity::class.java, started).setup().get()
        // lastLoadedUrl records what loadUrl was given; no page is fetched.
        val url = shadowOf(feedback.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.surveymonkey.co.uk/r/app-feedback?os=Android"))
        assertTrue(url, "&id=$userId&sts=Not upgraded" in url)
    }

    /**
     * Child views are searched depth first, in order, and the first match wins; views with no
     * children give null.
     */
    private fun find(view: View, text: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The clickable node whose own text, or a child's, is [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Only the direct children's unmerged Text is read. A button whose label sits in a child
        // node therefore matches on the button node itself, which carries OnClick.
        val texts = node.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        if (SemanticsActions.OnClick in node.config && text in texts) return node
        // Otherwise it searches deeper, returning the first match in child order.
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }
}
