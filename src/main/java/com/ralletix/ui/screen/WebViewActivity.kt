/*
 * Shows a web page inside the app in a WebView that is built lazily and added to the layout
 * container. If adding it throws, the activity shows a toast, logs a warning and finishes without
 * loading anything. Otherwise a chrome client drives the progress bar and toolbar, a plain
 * WebViewClient keeps navigation inside the view, algorithmic darkening is turned on where
 * supported, and the URL is read from the IntentExtraUrl extra. Back presses go to
 * WebViewActivityAction.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.ralletix.spareroomuk.R

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AppContextProvider
import unnamed.BaseActivity as ViewBindingActivity
import unnamed.ErrorLogger
import unnamed.WebViewActivityAction
import unnamed.WebViewBinding
import unnamed.WebViewChromeClient
import unnamed.handleBackPress
import unnamed.setupToolbar as initToolbar
/**
 * Web browser
 */
@AndroidEntryPoint
internal class WebViewActivity : ViewBindingActivity() {

    /**
     * Because it is lazy, the WebView is constructed on its first access inside the try in
     * loadBrowser, so a throw from the constructor is caught there.
     */
    val webView by lazy { WebView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webViewBinding = WebViewBinding.inflate(layoutInflater)
        // The binding must be set here before loadBrowser, because that method reads binding!!.
        setContentView(bindContent(webViewBinding))
        initToolbar()
        loadBrowser()
        handleBackPress(WebViewActivityAction(this, 1))
    }

    private fun loadBrowser() {
        try {
            (binding!! as WebViewBinding).webViewContainer.addView(webView)
        } catch (e: Exception) {
            val message = getString(R.string.no_web_browsers_apps)
            // The application context is used because this activity finishes right after the toast
            // is shown.
            Toast.makeText(AppContextProvider.getContext(), message, Toast.LENGTH_LONG).show()
            ErrorLogger.warn("Web browser issue", e)
            finish()
            return
        }
        webView.apply {
            webChromeClient = WebViewChromeClient(
                (binding!! as WebViewBinding).webViewProgressBar,
                (binding!! as WebViewBinding).toolbarLayout.toolbar
            )
            // With a WebViewClient set, links open in this WebView rather than being handed to
            // another app.
            webViewClient = WebViewClient()
            // Where the feature is missing, pages keep their own colours in dark theme.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            }
            loadUrl(intent.getStringExtra("IntentExtraUrl") ?: "")
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
