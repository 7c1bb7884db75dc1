package com.ralletix.ui.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.RegistrationData
import unnamed.RegistrationType
import unnamed.SignInEvent

// The Compose registration screen (NavHostActivity given RegistrationData: the host opens the graph its args name) registers the account on the server and closes with it.
// Started directly: RegistrationData is built only by the registration view model's own EmailEmptyAction, which nothing
// sends, and nothing builds RegistrationArgs2, so no screen the program starts hands NavHostActivity the data.
@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest : ServerTest() {

    @Test
    fun filledFormRegistersTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NavHostActivity::class.java).putExtra("args", RegistrationData(null, null, null, null, RegistrationType.EMAIL))
        val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.registration_nav_graph, host.navController.graph.id)

        listOf("Grace", "Hopper", "grace@example.org", "Cobol#1959").forEachIndexed { i, text ->
            val field = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[i]
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            ShadowLooper.idleMainLooper()
        }
        // The terms opt-in, then Register.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        nodes(root).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.register) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals("Grace Hopper", server.registeredAccount("grace@example.org")?.substringBefore(" /"))
        // The registered screen closes with its credentials, as the login screen does.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("grace@example.org", (result.resultIntent.getSerializableExtra("args") as SignInEvent).email)
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
