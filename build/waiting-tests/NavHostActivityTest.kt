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

// J6: needs the five args classes and their graphs (interests, onboarding, upgrade, areas,
// registration areas) and App (part di). Build InterestsArgs as its class, once written, takes it.
// Waits on: the interests screen builds Stripe, which needs com.google.android.instantapps (not served).
@RunWith(RobolectricTestRunner::class)
class NavHostActivityTest {

    @Test
    fun hostOpensTheGraphItsArgsName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavHostActivity::class.java).putExtra("args", InterestsArgs())
        val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.interests_nav_graph, host.navController.graph.id)
    }
}
