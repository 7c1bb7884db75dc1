package com.ralletix.ui.screen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.InboxOnboarding
import unnamed.OnboardingArgs
import unnamed.uiState

// J7: NavHostActivity given OnboardingArgs opens the onboarding graph, whose screen offers registering and logging in.
@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    @Test
    fun onboardingScreenOffersRegisterAndLogIn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NavHostActivity::class.java).putExtra("args", OnboardingArgs(InboxOnboarding, null))
        val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()

        var texts = emptyList<String>()
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            texts = texts(activity.window.decorView)
            if (app.getString(R.string.log_in) in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), app.getString(R.string.on_boarding_title) in texts)
        assertTrue(texts.toString(), app.getString(R.string.register) in texts)
        assertTrue(texts.toString(), app.getString(R.string.log_in) in texts)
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
