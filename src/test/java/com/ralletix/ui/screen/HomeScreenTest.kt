package com.ralletix.ui.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralletix.model.business.BlogBuilder
import com.ralletix.model.business.HeaderBuilder
import com.ralletix.model.business.InAppUpdateBuilder
import com.ralletix.model.business.TilesBuilder
import com.ralletix.model.business.UpdateManager
import com.ralletix.viewmodel.HomeViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubs.server.StubServer
import unnamed.BlogRestService
import unnamed.SessionManager

// J5 through the home screen and its view model; HomeFragment itself is not in the build yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {

    @Test
    fun homeShowsTheBlogPostsTheServerPublishes() {
        val server = StubServer.start()
        try {
            server.addBlogPost("Moving-in checklist", "What to sort out first", "https://blog.example/moving-in")
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val app = activity.application
            val blogs = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(BlogRestService::class.java)
            val viewModel = HomeViewModel(SessionManager(), app, UpdateManager(), InAppUpdateBuilder(app),
                HeaderBuilder(app), BlogBuilder(app, blogs), TilesBuilder(app))
            activity.setContent { HomeScreen(viewModel) }

            val texts = ArrayList<String>()
            for (i in 0 until 50) {
                ShadowLooper.idleMainLooper()
                texts.clear()
                val root = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
                collect((root.getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.unmergedRootSemanticsNode, texts)
                if ("Moving-in checklist" in texts) break
                Thread.sleep(100)
            }
            assertTrue(texts.toString(), "Moving-in checklist" in texts)
            assertTrue(texts.toString(), "Flatmates" in texts)
        } finally {
            server.stop()
        }
    }

    private fun collect(node: androidx.compose.ui.semantics.SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.children.forEach { collect(it, into) }
    }
}
