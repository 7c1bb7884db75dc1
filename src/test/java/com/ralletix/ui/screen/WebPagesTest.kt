package com.ralletix.ui.screen

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.webkit.WebSettingsCompat
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.faqs.FaqsHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfig
import unnamed.SiteDomain

/**
 * The in-app web pages load the URL they are started with; back goes back a page, then closes. The
 * sign-in screen's terms link opens the app's browser screen on a device with no browser; a link to the
 * site in a conversation opens the site's page screen. The FAQs open on their first tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebSettingsCompat::class])
class WebPagesTest : ServerTest() {

    private fun loadedUrl(activity: Activity): String =
        shadowOf(activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun webPagesLoadTheUrlTheyAreGiven() {
        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        waitForSavedAccountsSearch(login)
        shadowOf(login.application).checkActivities(true)
        val terms = login.findViewById<TextView>(R.id.txtTerms)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        ShadowLooper.idleMainLooper()
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals(AppConfig.get().termsUrl(), loadedUrl(browser))

        // Back steps through the pages seen (two, in Robolectric's web view history), then closes the browser.
        shadowOf(browser.webView).pushEntryToHistory(AppConfig.get().termsUrl())
        shadowOf(browser.webView).pushEntryToHistory(AppConfig.get().termsUrl() + "#fees")
        browser.onBackPressedDispatcher.onBackPressed()
        assertFalse(browser.isFinishing)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)

        val link = "https://${SiteDomain.UK.host}/viewing"
        server.addAccount("wes@test.example", "secret9", "Wes", "Moss")
        server.addThread("wes@test.example", "Fay", "Holt", "Room in Hove", "Viewing: $link")
        val main = Launcher.start()
        ConversationListTest.logOn("wes@test.example", "secret9")
        main.findViewById<View>(R.id.conversationsListFragment).performClick()
        ConversationListTest.waitFor(main.window.decorView, "Fay Holt")
        clickable(composeRoot(main.window.decorView)!!.semanticsOwner.rootSemanticsNode, "Fay Holt")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ConversationListTest.waitFor(main.window.decorView, "Viewing: $link")
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val nodes = all(composeRoot(main.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        val message = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Viewing:") } }
        nodes.first { it !== message && SemanticsActions.OnClick in it.config && message.boundsInRoot.overlaps(it.boundsInRoot) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val page = Robolectric.buildActivity(SRWebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(link, loadedUrl(page))

        // The tabbed FAQs open on the all-FAQs tab, the tabs of the app's features among them. No first-commit
        // file opens them (no navigation id, nav graph, deep link or row names them) and their Compose content
        // (FragmentComposeContent kind 3) is in no first-commit file, so they draw nothing: added here by hand.
        val faqs = FaqsHostFragment()
        (main as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, faqs).commitNow()
        assertEquals(0, faqs.tabSelection.intValue)
        assertEquals(
            listOf(R.string.all_faqs, R.string.general, R.string.post_ad_short, R.string.upgrades, R.string.verifications, R.string.featured_ads,
                R.string.events, R.string.boosts, R.string.manage_ad, R.string.live_rent_free).map { main.getString(it) },
            faqs.buildFaqTabs().map { it.first },
        )
    }
}

/**
 * Robolectric has no WebView APK, whose features androidx.webkit asks for: algorithmic darkening, which
 * Android 13's WebView supports, is taken as set.
 */
@Implements(WebSettingsCompat::class)
class ShadowWebSettingsCompat {
    companion object {
        @JvmStatic
        @Implementation
        fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {}
    }
}
