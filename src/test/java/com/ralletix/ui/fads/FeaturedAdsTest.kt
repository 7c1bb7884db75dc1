package com.ralletix.ui.fads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.screen.texts
import com.ralletix.ui.upgrade.waitFor
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** An account with a live advert opens Featured ads from Account and is shown the onboarding. */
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

    /**
     * An account with a campaign opens the featured ads hub: its account, adverts and payments tabs;
     * the account tab shows the campaign's status, whose row opens the status options.
     */
    @Test
    fun aCampaignsAccountOpensTheHub() {
        server.addAccount("hal@test.example", "secret1", "Hal", "Berg")
        server.addMyAdvert("hal@test.example", "Studio in Bath", "live")
        server.startCampaign("hal@test.example", "GBP", 2000, 300)
        val activity = openFeaturedAds("hal@test.example")

        waitFor(activity, activity.getString(R.string.payments))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(R.string.account, R.string.ads, R.string.payments).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertFalse(activity.getString(R.string.get_started) in waitFor(activity, ""))
        val status = activity.getString(R.string.campaign_status) + "\n" + activity.getString(R.string.activated)
        assertTrue(status in waitFor(activity, status))
        assertTrue(clickText(activity.window.decorView, status))
        assertTrue(activity.getString(R.string.deactivated) in waitFor(activity, activity.getString(R.string.deactivated), dialogs = true))
    }

    /**
     * An advert of the campaign opens its featured details: its bid (the campaign's default), its
     * status and its ranking in its area, behind an advert there that bids more; Deactivated, picked in its
     * status options, is shown and saved.
     */
    @Test
    fun anAdvertOfTheCampaignOpensItsDetailsAndRanking() {
        server.addAccount("jon@test.example", "secret1", "Jon", "Ames")
        val rival = server.addMyAdvert("jon@test.example", "Room near York station", "live")
        server.setMyAdvertPlace(rival, "flat", "York")
        server.startCampaign("jon@test.example", "GBP", 5000, 500)
        server.setFeaturedAdvertBid(rival, "active", "custom", 80, "GBP")
        server.addAccount("ida@test.example", "secret1", "Ida", "Rowe")
        val advertId = server.addMyAdvert("ida@test.example", "Room in York", "live")
        server.setMyAdvertPlace(advertId, "flat", "York")
        server.startCampaign("ida@test.example", "GBP", 2000, 300)
        val activity = openFeaturedAds("ida@test.example")

        waitFor(activity, activity.getString(R.string.featuring))
        val details = openAdvert(activity, "York").flatMap { it.split("\n") }
        assertTrue(details.toString(), listOf("£0.50", activity.getString(R.string.use_default_bid), activity.getString(R.string.activated)).all { it in details })
        val rows = find(activity.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        // The rankings follow the bid and status: scroll down to them.
        val ranking = "York\n" + activity.getString(R.string.position_number, 2)
        assertTrue((0 until rows.adapter!!.itemCount).any {
            rows.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            ranking in texts(rows)
        })
        // Its status row opens the status options.
        rows.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        assertTrue(find(rows) { it.isClickable && texts(it).any { t -> t.startsWith(activity.getString(R.string.feature_status)) } }!!.performClick())
        val options = waitFor(activity, activity.getString(R.string.deactivated), dialogs = true)
        assertTrue(options.toString(), listOf(R.string.feature_status, R.string.activated, R.string.deactivated).all { activity.getString(it) in options })
        // The pick closes the sheet; the details stay, their status row shows it, and Save sends it.
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.deactivated)))
        val status = activity.getString(R.string.feature_status) + "\n" + activity.getString(R.string.deactivated)
        assertTrue(status in waitFor(activity, status))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(find(rows) { it.isClickable && activity.getString(R.string.save) in texts(it) }!!.performClick())
        assertTrue(activity.getString(R.string.advert_settings_updated) in waitFor(activity, activity.getString(R.string.advert_settings_updated)))
        assertEquals("inactive", server.featuredAdvert(advertId)!!["state"])
    }

    /** Custom bid: the advert leaves the campaign's default bid for its own, typed in its details, and saves it. */
    @Test
    fun aCustomBidIsSaved() {
        server.addAccount("lou@test.example", "secret1", "Lou", "Marsh")
        val advertId = server.addMyAdvert("lou@test.example", "Room in Kew", "live")
        server.setMyAdvertPlace(advertId, "flat", "Kew")
        server.startCampaign("lou@test.example", "GBP", 2000, 300)
        val activity = openFeaturedAds("lou@test.example")
        openAdvert(activity, "Kew")
        val useDefault = find(activity.window.decorView) { it is CheckBox && it.isShown } as CheckBox
        assertTrue(useDefault.isChecked)
        assertTrue(useDefault.performClick())
        // Unticked, the row is drawn again with the bid field open to the advert's own bid.
        val bid = (0 until 50).firstNotNullOfOrNull {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
            find(activity.window.decorView) { v -> v is CheckBox && v.isShown && !v.isChecked }?.let { find(it.parent as View) { v -> v is EditText } as EditText }
        }
        bid!!.setText("0.80")
        assertTrue(find(activity.window.decorView) { v -> v.isClickable && v.isShown && activity.getString(R.string.save) in texts(v) }!!.performClick())
        val updated = activity.getString(R.string.advert_settings_updated)
        assertTrue(updated in waitFor(activity, updated))
        val saved = server.featuredAdvert(advertId)
        assertEquals("custom", saved!!["bid_type"])
        assertEquals(80L, ((saved["bid"] as Map<*, *>)["amount"] as Number).toLong())
    }

    /**
     * Top-up: an upgraded account with a live advert starts featured ads from the onboarding with a
     * daily budget, a top-up and a card; Stripe's stand-in makes a payment method of the card and
     * answers the card payment unpaid, so the top-up fails with the card's message and the balance stays.
     */
    @Test
    fun aDeclinedCardLeavesTheBalance() {
        server.addAccount("max@test.example", "secret1", "Max", "Hale")
        server.addMyAdvert("max@test.example", "Room in Leeds", "live")
        server.registerUpgrade("max@test.example", 30)
        val activity = openFeaturedAds("max@test.example")
        waitFor(activity, activity.getString(R.string.top_up_amount))
        val rows = find(activity.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        // The form is longer than the screen: each field is typed into as its row shows.
        fun type(text: String, field: (View) -> Boolean) = assertTrue((0 until rows.adapter!!.itemCount).any {
            rows.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            (find(rows, field) as EditText?)?.setText(text) != null
        })
        type("50") { it.id == R.id.editTextOne }
        type("20") { it.id == R.id.editTextTwo }
        type("4000000000000002") { it is CardNumberEditText }
        type("12/34") { it is ExpiryDateEditText }
        type("123") { it is CvcEditText }
        assertTrue(activity.findViewById<View>(R.id.btnGetStarted).performClick())

        val declined = activity.getString(R.string.top_up_failure_funds)
        assertTrue(declined in waitFor(activity, declined))
        val topUp = server.topUps().single()
        assertEquals(listOf(5000L, "pm_1", false), listOf(topUp["amount"], topUp["payment_method"], topUp["paid"]))
        assertEquals(0L, server.campaignBalance("max@test.example"))
    }

    /** A statistic of a featured advert's details opens its statistics, on that statistic's tab. */
    @Test
    fun aStatisticOpensTheAdvertsStatistics() {
        server.addAccount("kit@test.example", "secret1", "Kit", "Lamb")
        val advertId = server.addMyAdvert("kit@test.example", "Room in Ely", "live")
        server.setMyAdvertPlace(advertId, "flat", "Ely")
        server.startCampaign("kit@test.example", "GBP", 2000, 300)
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        server.addFeaturedAdvertStats(advertId, today.minusDays(1).toString(), 30, 4, 0, 0, 1, 200)
        server.addFeaturedAdvertStats(advertId, today.toString(), 12, 3, 0, 0, 0, 150)
        val activity = openFeaturedAds("kit@test.example")
        openAdvert(activity, "Ely")
        val rows = find(activity.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        val impressions = activity.getString(R.string.impressions) + "\n" + activity.getString(R.string.placeholder_today, "12")
        val row = (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull {
            rows.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            find(rows) { v -> v.isClickable && impressions in texts(v) }
        }
        assertTrue(row!!.performClick())
        // The statistics open on the impressions tab: each day's impressions, under the seven statistics' tabs.
        val stats = waitFor(activity, activity.getString(R.string.data))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(7, tabs.tabCount)
        assertEquals(activity.getString(R.string.impressions), tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        assertEquals(stats.toString(), listOf("30", "12"), stats.drop(stats.indexOf(activity.getString(R.string.data)) + 1).filterIndexed { i, _ -> i % 2 == 1 }.take(2))
    }

    /**
     * Payments: the hub's payments tab lists the campaign's paid top-ups, the latest first, a page
     * at a time: scrolled to its end, the list asks for the next page, down to the first top-up. No line
     * sends its edit-amount or cancel-auto-top-up screens (EditAmountFragment, AutoTopUpCancelFragment,
     * nor the sheets PaymentStateObserver and FragmentClickListener2 open): ShowEditAmount and ShowTopUp
     * are sent by none, and FragmentClickListener2's type 0 is created by none.
     */
    @Test
    fun thePaymentsTabListsTheCampaignsTopUps() {
        server.addAccount("pam@test.example", "secret1", "Pam", "Kerr")
        server.addMyAdvert("pam@test.example", "Room in Hull", "live")
        server.startCampaign("pam@test.example", "GBP", 0, 300)
        (1..12).forEach { server.addPaidTopUp("pam@test.example", 1000L + it, false) }
        val activity = openFeaturedAds("pam@test.example")
        waitFor(activity, activity.getString(R.string.payments))
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val rows = (0 until 50).firstNotNullOfOrNull {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
            find(activity.findViewById(R.id.pager)) { v -> v is RecyclerView && v.id == R.id.recyclerView && texts(v).any { activity.getString(R.string.top_up) + "\n£10.12" in it } } as RecyclerView?
        }
        assertEquals(10, rows!!.adapter!!.itemCount)
        // Scrolled to its end, the list asks for the next page, whose rows follow.
        assertTrue((0 until 50).any {
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
            texts(rows).any { "£10.01" in it }
        })
        assertEquals(12, rows.adapter!!.itemCount)
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** Taps the hub's card of the advert in [area], on its adverts tab; the advert's details, once they show. */
    private fun openAdvert(activity: Activity, area: String): List<String> {
        val inArea = activity.getString(R.string.in_area, area)
        val advert = (0 until 50).firstNotNullOfOrNull {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
            activity.findViewById<TabLayout?>(R.id.tabLayout)?.getTabAt(1)?.select()
            find(activity.findViewById(R.id.pager)) { v -> v.isClickable && texts(v).any { inArea in it } }
        }
        assertTrue(advert!!.performClick())
        return waitFor(activity, activity.getString(R.string.save))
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
