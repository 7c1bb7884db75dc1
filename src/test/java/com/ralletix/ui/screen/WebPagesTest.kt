package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import android.widget.FrameLayout
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.FlagProvider

/** J98: the in-app web pages load the URL they are started with; back goes back a page, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebSettingsCompat::class])
class WebPagesTest {

    private fun loadedUrl(activity: Activity): String =
        shadowOf(activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun webPagesLoadTheUrlTheyAreGiven() {
        val app = RuntimeEnvironment.getApplication()
        // A link in a conversation, as the conversation screen opens it.
        val conversationLink = Intent(app, SRWebViewActivity::class.java).putExtra("url", "https://example.com/viewing")
        val page = Robolectric.buildActivity(SRWebViewActivity::class.java, conversationLink).setup().get()
        assertEquals("https://example.com/viewing", loadedUrl(page))

        // A link opened in the app's web browser screen.
        FlagProvider(4).openUri(page, Uri.parse("https://example.com/help"))
        val started = shadowOf(page).nextStartedActivity
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals("https://example.com/help", loadedUrl(browser))

        // Back steps through the pages seen (two, in Robolectric's web view history), then closes the browser.
        shadowOf(browser.webView).pushEntryToHistory("https://example.com/help")
        shadowOf(browser.webView).pushEntryToHistory("https://example.com/help/fees")
        browser.onBackPressedDispatcher.onBackPressed()
        assertFalse(browser.isFinishing)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)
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
