package com.ralletix.ui.fads

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.upgrade.waitFor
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
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("fia@test.example", "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.boosts))
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The account's rows are longer than the screen: scroll down to the featured ads row.
        assertTrue((0 until rows.adapter!!.itemCount).any {
            rows.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            clickText(activity.window.decorView, activity.getString(R.string.featured_ads))
        })

        val texts = waitFor(activity, activity.getString(R.string.get_started))
        assertTrue(texts.toString(), activity.getString(R.string.get_started) in texts)
    }
}
