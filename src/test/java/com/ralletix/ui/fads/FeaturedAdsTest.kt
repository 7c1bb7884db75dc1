package com.ralletix.ui.fads

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.upgrade.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** J77: an account with a live advert opens Featured ads from Account and is shown the onboarding. */
@RunWith(RobolectricTestRunner::class)
class FeaturedAdsTest : ServerTest() {

    @Test
    fun featuredAdsOpensTheOnboarding() {
        server.addAccount("fia@test.example", "secret1", "Fia", "Lowe")
        server.addMyAdvert("fia@test.example", "Double room in Hove", "live")
        val activity = openFeaturedAds("fia@test.example")

        val texts = waitFor(activity, activity.getString(R.string.get_started))
        assertTrue(texts.toString(), activity.getString(R.string.get_started) in texts)
    }

    /** J78: an account with a campaign opens the featured ads hub: its adverts and account tabs. */
    @Test
    fun aCampaignsAccountOpensTheHub() {
        server.addAccount("hal@test.example", "secret1", "Hal", "Berg")
        server.addMyAdvert("hal@test.example", "Studio in Bath", "live")
        server.startCampaign("hal@test.example", "GBP", 2000, 300)
        val activity = openFeaturedAds("hal@test.example")

        waitFor(activity, activity.getString(R.string.featured_ads))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(activity.getString(R.string.featured_ads), activity.getString(R.string.account)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertFalse(activity.getString(R.string.get_started) in waitFor(activity, ""))
    }

    private fun openFeaturedAds(email: String): Activity {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.boosts))
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The account's rows are longer than the screen: scroll down to the featured ads row.
        assertTrue((0 until rows.adapter!!.itemCount).any {
            rows.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            clickText(activity.window.decorView, activity.getString(R.string.featured_ads))
        })
        return activity
    }
}
