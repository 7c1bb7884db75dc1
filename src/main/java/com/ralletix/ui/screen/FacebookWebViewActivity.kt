/*
 * Loads the Facebook login URL in a WebView that is created in code and added to the layout's
 * container. If adding the view throws, the activity shows a toast, logs a warning and finishes
 * before any client is set. Otherwise a chrome client drives the progress bar and the toolbar.
 * FacebookWebViewClient is set with the same URL provider that supplies the login URL.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.ralletix.spareroomuk.R
import unnamed.AppContextProvider
import unnamed.ErrorLogger
import unnamed.Facebook
import unnamed.FacebookWebViewBinding
import unnamed.FacebookWebViewClient
import unnamed.BindingActivity as ViewBindingActivity
import unnamed.WebViewChromeClient
import unnamed.setupToolbar as setUpToolbar

class FacebookWebViewActivity : ViewBindingActivity<FacebookWebViewBinding>() {
    /**
     * Because the property is lazy, the WebView is first built inside the try below, so a failure
     * while constructing it is caught as well.
     */
    private val webView by lazy { WebView(this) }
    private val urlProvider by lazy { Facebook() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FacebookWebViewBinding.inflate(layoutInflater)
        setContentView(bindRoot(binding))
        setUpToolbar()
        try {
            retainedBinding!!.flWebViewContainer.addView(webView)
        } catch (e: Exception) {
            val message = getString(R.string.no_web_browsers_apps)
            Toast.makeText(AppContextProvider.context(), message, Toast.LENGTH_LONG).show()
            ErrorLogger.warn("Web browser issue", e)
            finish()
            return
        }
        webView.webChromeClient = WebViewChromeClient(
            retainedBinding!!.webViewProgressBar,
            retainedBinding!!.appBarLayout.toolbar
        )
        webView.webViewClient = FacebookWebViewClient(this, urlProvider)
        // Algorithmic darkening is allowed only where the feature is supported; other devices keep
        // the WebView's default rendering.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
        }
        webView.loadUrl(urlProvider.loginUrl())
    }
}
