package com.ralletix.ui.screen

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ralletix.spareroomuk.R
import unnamed.InterestsArgs

// J6: the host picks the graph its args name; the intent is built as ClickHandler's AddItem builds it.
@RunWith(RobolectricTestRunner::class)
class NavHostActivityTest {

    @Test
    fun hostOpensTheGraphItsArgsName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavHostActivity::class.java).putExtra("args", InterestsArgs())
        val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.interests_nav_graph, host.navController.graph.id)
        assertEquals(InterestsFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }
}
